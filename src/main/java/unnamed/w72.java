package unnamed;

/**
 * RoundedCornerShape(dp); a the circle.
 */
public abstract class w72 {
    public static final v72 a = new v72(androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());

    public static v72 a(float radius) {
        return new v72(ComposeBridge.roundedShape(radius));
    }
}
