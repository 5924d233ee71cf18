/*
 * Builds RoundedShape values: CIRCLE is one shared instance, while of wraps a new shape on every
 * call.
 */
package unnamed;

/**
 * RoundedCornerShape(dp), and the circle.
 */
public abstract class RoundedShapes {
    public static final RoundedShape CIRCLE =
            new RoundedShape(androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());

    public static RoundedShape of(float radius) {
        return new RoundedShape(ComposeBridge.roundedShape(radius));
    }
}
