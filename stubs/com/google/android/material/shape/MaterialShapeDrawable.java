// Stand-in for Material's MaterialShapeDrawable: setInterpolation sets how far its corners are
// interpolated.
package com.google.android.material.shape;

public class MaterialShapeDrawable {
    public float interpolation;

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
    }
}
