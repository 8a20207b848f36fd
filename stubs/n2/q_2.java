// Stand-in for Glide's FitCenter (shrunk name n2.q_2).
package n2;

public final class q_2 extends BitmapTransformation {
}
