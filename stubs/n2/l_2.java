// Stand-in for Glide's DownsampleStrategy (shrunk name n2.l_2): a fit centre, b centre inside,
// c centre outside.
package n2;

public final class l_2 {
    public static final l_2 a = new l_2();
    public static final l_2 b = new l_2();
    public static final l_2 c = new l_2();
}
