/*
 * Sets the menu view's translationX to the value BottomAppBar.D computes from that view, the
 * position and the animate flag. It is either run directly or posted to the view's queue by
 * MenuAnimationListener.
 */
package app.ui.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationRunnable implements Runnable
{
    public final boolean animate;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int position;

    public MenuTranslationRunnable(final BottomAppBar bar, final ActionMenuView menuView, final int position, final boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.position = position;
        this.animate = animate;
    }

    @Override
    public void run() {
        this.menuView.setTranslationX(this.bar.D(this.menuView, this.position, this.animate));
    }
}
