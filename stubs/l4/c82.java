// Stand-in for Kotlin's parameter null check (shrunk name l4.c82.j).
package l4;

public final class c82 {
    public static void j(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
