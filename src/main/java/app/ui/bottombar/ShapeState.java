/*
 * Adds five public float fields to the shape drawable state it extends, and declares Cloneable.
 */
package app.ui.bottombar;

import shape.ShapeDrawableState;

public class ShapeState extends ShapeDrawableState implements Cloneable
{
    public float height;
    public float left;
    public float radius;
    public float top;
    public float width;
}
