// Stand-in for a Google Mobile Ads feature flag (shrunk name l4.qs): a, b choose whether setup
// runs on a background thread; both are off, so it runs on the calling thread.
package l4;

public final class qs {
    public static final qs a = new qs(false);
    public static final qs b = new qs(false);

    private final Object value;

    public qs(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
