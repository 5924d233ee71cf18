package unnamed;

/**
 * Size modifiers (dp): b fillMaxWidth(fraction), c height, f and h size, j width.
 */
public abstract class ch2 {
    public static UiModifier b(UiModifier modifier, float fraction) {
        return new UiModifier(ComposeBridge.fillMaxWidth(modifier.m, fraction));
    }

    public static UiModifier c(UiModifier modifier, float height) {
        return new UiModifier(ComposeBridge.height(modifier.m, height));
    }

    public static UiModifier f(UiModifier modifier, float size) {
        return new UiModifier(ComposeBridge.size(modifier.m, size));
    }

    public static UiModifier h(UiModifier modifier, float size) {
        return new UiModifier(ComposeBridge.size(modifier.m, size));
    }

    public static UiModifier j(UiModifier modifier, float width) {
        return new UiModifier(ComposeBridge.width(modifier.m, width));
    }
}
