// Stand-in for Glide's BitmapTransformation: the base of i_2, j_2 and q_2.
package n2;

public abstract class BitmapTransformation {
}
