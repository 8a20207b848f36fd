package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m0.j_2;

/**
 * Click action that hands a fixed state to B on the behavior.
 */
public class SheetStateClickListener implements j_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior behavior,int state){
        this.behavior=behavior;
        this.state=state;
    }

    @Override
    public boolean a(View view, j_2.a_2 arguments) {
        behavior.B(state);
        // Returns true for every view and argument once B has been called.
        return true;
    }
}
