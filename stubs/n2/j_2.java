// Stand-in for Glide's CenterInside (shrunk name n2.j_2).
package n2;

public final class j_2 extends BitmapTransformation {
}
