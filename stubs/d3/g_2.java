// Stand-in for Google Mobile Ads' AdView (shrunk name d3.g_2). No ad network here: the view takes
// its size, unit id and load, pause, resume and destroy calls, records them, and shows no ad.
package d3;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public e_2 adSize;
    public String adUnitId;
    public d_2 request;
    public boolean paused;
    public boolean destroyed;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Load: the request is kept; nothing is fetched. */
    public void b(d_2 request) {
        this.request = request;
    }

    /** Destroy. */
    public void a() {
        destroyed = true;
        removeAllViews();
    }

    /** Pause. */
    public void c() {
        paused = true;
    }

    /** Resume. */
    public void d() {
        paused = false;
    }
}
