// Stand-in for a Kotlin string-builder helper that AndroidX shrinks to androidx.activity.f_2.
package androidx.activity;

public final class f_2 {
    public static StringBuilder e(String text) {
        return new StringBuilder(text);
    }
}
