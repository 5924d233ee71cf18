package unnamed;

/**
 * Size modifiers (dp): b fillMaxWidth(fraction), c height, f and h size, j width.
 */
public abstract class ch2 {
    public static oh1 b(oh1 modifier, float fraction) {
        return new oh1(ComposeBridge.fillMaxWidth(modifier.m, fraction));
    }

    public static oh1 c(oh1 modifier, float height) {
        return new oh1(ComposeBridge.height(modifier.m, height));
    }

    public static oh1 f(oh1 modifier, float size) {
        return new oh1(ComposeBridge.size(modifier.m, size));
    }

    public static oh1 h(oh1 modifier, float size) {
        return new oh1(ComposeBridge.size(modifier.m, size));
    }

    public static oh1 j(oh1 modifier, float width) {
        return new oh1(ComposeBridge.width(modifier.m, width));
    }
}
