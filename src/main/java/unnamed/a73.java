package unnamed;

/**
 * Modifier.alpha.
 */
public abstract class a73 {
    public static oh1 d(oh1 modifier, float alpha) {
        return new oh1(ComposeBridge.alpha(modifier.m, alpha));
    }
}
