// Stand-in for Material's BottomSheetBehavior: setState sets the sheet's state; materialShapeDrawable
// is the sheet's shape.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior {
    public MaterialShapeDrawable materialShapeDrawable;
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
