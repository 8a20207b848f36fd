// Stand-in for Material's BottomSheetBehavior: B sets the sheet's state; h is the sheet's shape.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior {
    public MaterialShapeDrawable h;
    public int state;

    public void B(int state) {
        this.state = state;
    }
}
