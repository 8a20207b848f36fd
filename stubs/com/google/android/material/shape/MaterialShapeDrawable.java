// Stand-in for Material's MaterialShapeDrawable: r sets how far its corners are interpolated.
package com.google.android.material.shape;

public class MaterialShapeDrawable {
    public float interpolation;

    public void r(float interpolation) {
        this.interpolation = interpolation;
    }
}
