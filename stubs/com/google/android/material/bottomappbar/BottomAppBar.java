// Stand-in for Material's BottomAppBar: a Toolbar that counts its running animations in j0 (x ends
// one), keeps the menu to swap in after an animation in k0, and works out where its floating
// action button (E) and its menu (D) sit for an alignment: 0 centre, 1 end.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar extends Toolbar {
    public Animator b0;
    public Animator c0;
    public int j0;
    public int k0;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends one of the bar's animations. */
    public static void x(BottomAppBar bar) {
        if (bar.j0 > 0) {
            bar.j0--;
        }
    }

    /** Puts the menu resource in. */
    public void n(int menuRes) {
        inflateMenu(menuRes);
    }

    /** The button's horizontal offset from the centre for an alignment. */
    public float E(int alignment) {
        return alignment == 1 ? getMeasuredWidth() / 2f * (isRtl() ? -1 : 1) : 0;
    }

    /** The menu's horizontal offset: at the end alignment with the button attached, to the start. */
    public int D(ActionMenuView menuView, int alignment, boolean attached) {
        if (alignment != 1 || !attached) {
            return 0;
        }
        return isRtl() ? getMeasuredWidth() - menuView.getRight() : -menuView.getLeft();
    }

    private boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
