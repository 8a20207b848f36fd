package util;

public final class HashHelper {
    /**
     * Folds the object's hash into hash, so equal pairs hash alike. A null object counts as 0.
     */
    public static int hash(Object object, int hash) {
        return 31 * hash + (object == null ? 0 : object.hashCode());
    }
}
