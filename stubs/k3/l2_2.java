// Stand-in for Google Mobile Ads' initialization-status callback (shrunk name k3.l2_2).
package k3;

public final class l2_2 {
    public final m2_2 manager;

    public l2_2(m2_2 manager) {
        this.manager = manager;
    }
}
