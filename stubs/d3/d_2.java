// Stand-in for Google Mobile Ads' AdRequest (shrunk name d3.d_2) and its builder a_2.
package d3;

public final class d_2 {
    public d_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
