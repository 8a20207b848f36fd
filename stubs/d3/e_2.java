// Stand-in for Google Mobile Ads' AdSize (shrunk name d3.e_2); h is the standard banner.
package d3;

public final class e_2 {
    public static final e_2 h = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
