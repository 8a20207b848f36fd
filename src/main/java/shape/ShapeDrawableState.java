package shape;

/**
 * Base of the state a shape drawable keeps.
 */
public class ShapeDrawableState {
}
