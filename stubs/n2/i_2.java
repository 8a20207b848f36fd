// Stand-in for Glide's CenterCrop (shrunk name n2.i_2).
package n2;

public final class i_2 extends BitmapTransformation {
}
