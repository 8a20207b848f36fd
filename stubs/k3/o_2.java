// Stand-in for Google Mobile Ads' client holder (shrunk name k3.o_2); c reads a flag's value.
package k3;

import l4.qs;

public final class o_2 {
    public static final o_2 d = new o_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(qs flag) {
            return flag.e();
        }
    }
}
