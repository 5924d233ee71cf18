package unnamed;

/**
 * RoundedCornerShape(dp).
 */
public abstract class w72 {
    public static v72 a(float radius) {
        return new v72(ComposeBridge.roundedShape(radius));
    }
}
