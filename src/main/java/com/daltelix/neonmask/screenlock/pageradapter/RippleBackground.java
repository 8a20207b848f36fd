/*
 * Builds four hidden circle views centred in the layout and one AnimatorSet that grows each from
 * 1x to 4x while fading it from 0.6 to 0 alpha. The ripples start at staggered times and then
 * loop.
 */
package com.daltelix.neonmask.screenlock.pageradapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Circles behind the unlock mark that grow and fade in turn. The owner makes them visible and
 * starts animatorSet, and keeps animationRunning in step.
 */
public class RippleBackground extends RelativeLayout {
    public static final int RIPPLE_COUNT = 4;
    public static final int DURATION = 3000;
    public static final float SCALE = 4.0f;

    public boolean animationRunning;
    public final AnimatorSet animatorSet = new AnimatorSet();
    public final ArrayList<RippleView> rippleViewList = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // Converts 44dp to pixels, so on a density of 2.0 each ripple is 88 px square before
        // scaling. The int cast drops any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT);
            // The views start hidden, so nothing shows until the owner makes them visible.
            rippleView.setVisibility(INVISIBLE);
            addView(rippleView, params);
            rippleViewList.add(rippleView);
            // Each ripple starts a share of the period after the one before it.
            animators.add(ripple(rippleView, "scaleX", 1.0f, SCALE, i));
            animators.add(ripple(rippleView, "scaleY", 1.0f, SCALE, i));
            animators.add(ripple(rippleView, "alpha", 0.6f, 0.0f, i));
        }
        // All twelve animators (three per ripple) start together, and only their start delays set
        // them apart.
        animatorSet.playTogether(animators);
    }

    private ObjectAnimator ripple(RippleView view, String property, float from, float to, int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        // With INFINITE and RESTART, each ripple snaps back to small and faint after 3000 ms and
        // repeats until the set is cancelled.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // The cast to long comes before the multiply. For indexes 0 to 3 this gives 0, 750, 1500
        // and 2250 ms. The delay applies only before the first run, so the offset between ripples
        // persists across repeats.
        animator.setStartDelay((long) index * DURATION / RIPPLE_COUNT);
        animator.setDuration(DURATION);
        return animator;
    }

    public class RippleView extends View {
        public RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Half the smaller side keeps the circle inside the view, and scaling the view
            // enlarges the drawing. Because RippleView is an inner class, it uses the outer white
            // paint.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
