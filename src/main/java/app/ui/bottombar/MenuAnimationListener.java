/*
 * Runs when a bottom bar menu animation ends, unless that animation was cancelled. If the bar's k0
 * is nonzero, it resets k0 to 0, clears the menu and calls n with the old value. It then sets the
 * menu view's horizontal position through MenuTranslationRunnable, either right away or after
 * posting.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class MenuAnimationListener extends AnimatorListenerAdapter
{
    public final boolean animate;
    public final BottomAppBar bar;
    /**
     * Set only by onAnimationCancel and never reset, so after one cancel this instance skips every
     * later end.
     */
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final int position;

    public final void onAnimationCancel(final Animator animator) {
        this.cancelled = true;
    }

    public final void onAnimationEnd(final Animator animator) {
        if (!this.cancelled) {
            final int k0 = this.bar.k0;
            // Saved before k0 is reset, so the later choice between posting and running still
            // knows whether the menu was replaced.
            final boolean menuReplaced = k0 != 0;
            if (k0 != 0) {
                // k0 is zeroed before n is called, and its old value is kept in the local, so n
                // receives that value while the bar already holds 0.
                this.bar.k0 = 0;
                this.bar.getMenu().clear();
                this.bar.n(k0);
            }
            Objects.requireNonNull(this.bar);
            final MenuTranslationRunnable menuTranslationRunnable = new MenuTranslationRunnable(this.bar, this.menuView, this.position, this.animate);
            // A freshly inflated menu needs a layout pass before it can be positioned
            if (menuReplaced) {
                this.menuView.post(menuTranslationRunnable);
            }
            else {
                menuTranslationRunnable.run();
            }
        }
    }

    public MenuAnimationListener(final BottomAppBar bar, final ActionMenuView menuView, final int position, final boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.position = position;
        this.animate = animate;
    }
}
