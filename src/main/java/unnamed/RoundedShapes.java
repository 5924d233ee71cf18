package unnamed;

/**
 * RoundedCornerShape(dp) (w72 is the same).
 */
public abstract class RoundedShapes {
    public static RoundedShape of(float radius) {
        return new RoundedShape(ComposeBridge.roundedShape(radius));
    }
}
