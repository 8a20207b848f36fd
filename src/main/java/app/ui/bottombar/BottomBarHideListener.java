/*
 * Animator listener bound to a BottomAppBar: each animation start increments the bar's j0 field,
 * and each end calls BottomAppBar.x and then clears the bar's c0 reference.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarHideListener extends AnimatorListenerAdapter
{
    public final BottomAppBar bar;

    public final void onAnimationEnd(final Animator animator) {
        BottomAppBar.x(this.bar);
        Objects.requireNonNull(this.bar);
        // c0 is cleared only after BottomAppBar.x returns, so x runs while c0 still holds its
        // value.
        this.bar.c0 = null;
    }

    public final void onAnimationStart(final Animator animator) {
        ++this.bar.j0;
    }

    public BottomBarHideListener(final BottomAppBar bar) {
        this.bar = bar;
    }
}
