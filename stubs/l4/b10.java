// Stand-in for Google Mobile Ads' mediation adapter creator (shrunk name l4.b10): none here.
package l4;

public final class b10 {
}
