/*
 * When the floating action button finishes hiding, this listener shifts it sideways by the amount
 * BottomAppBar.E returns for the stored offset. It then shows the button again, and once the
 * button is shown BottomAppBar.x runs for the same bar.
 */
package app.ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.OnVisibilityChangedListener
{
    public final BottomAppBar bar;
    public final int offset;

    @Override
    public void onHidden(final FloatingActionButton floatingActionButton) {
        // The translation comes from bar.E(offset) and is set before show is called.
        floatingActionButton.setTranslationX(this.bar.E(this.offset));
        // A new one-off listener is created for each show, so the x call is tied to this
        // particular reappearance.
        floatingActionButton.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(final FloatingActionButton floatingActionButton) {
                BottomAppBar.x(FabTranslationListener.this.bar);
            }
        }, true);
    }

    /**
     * offset is stored only so that it can be passed to E when the button is hidden.
     */
    public FabTranslationListener(final BottomAppBar bar, final int offset) {
        this.bar = bar;
        this.offset = offset;
    }
}
