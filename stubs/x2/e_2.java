// Stand-in for Glide's ImageViewTarget (shrunk name x2.e_2): puts a loaded drawable into its view.
package x2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class e_2 {
    public final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }

    public void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
