// Stand-in for Glide's DrawableImageViewTarget (shrunk name x2.d_2).
package x2;

import android.widget.ImageView;

public final class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }
}
