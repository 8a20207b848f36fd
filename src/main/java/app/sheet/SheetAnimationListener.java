package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Passes each animated value to the sheet's shape, skipping updates while it has none.
 */
public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public SheetAnimationListener(BottomSheetBehavior behavior){
        this.behavior=behavior;
    }
    public final BottomSheetBehavior behavior;
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce float values; any other type fails this cast.
        float slideOffset= (float) animation.getAnimatedValue();
        if (behavior.materialShapeDrawable!= null)
            behavior.materialShapeDrawable.setInterpolation(slideOffset);
    }
}
