/*
 * Animator listener bound to a BottomAppBar: each start increments the bar's j0 field, and each
 * end calls BottomAppBar.x and then sets b0 to null.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarResetListener extends AnimatorListenerAdapter
{
    public final BottomAppBar bar;

    public final void onAnimationEnd(final Animator animator) {
        BottomAppBar.x(this.bar);
        this.bar.b0 = null;
    }

    public final void onAnimationStart(final Animator animator) {
        ++this.bar.j0;
    }

    public BottomBarResetListener(final BottomAppBar bar) {
        this.bar = bar;
    }
}
