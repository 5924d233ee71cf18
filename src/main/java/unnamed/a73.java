package unnamed;

/**
 * Modifier.alpha.
 */
public abstract class a73 {
    public static UiModifier d(UiModifier modifier, float alpha) {
        return new UiModifier(ComposeBridge.alpha(modifier.m, alpha));
    }
}
