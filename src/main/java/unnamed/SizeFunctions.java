/*
 * Each helper takes the Compose modifier inside a UiModifier, appends one size constraint and
 * returns it wrapped in a new UiModifier.
 */
package unnamed;

/**
 * Size modifiers (dp): fillMaxWidth(fraction), height, size, width, and fillMaxSize() (FILL_SIZE).
 */
public abstract class SizeFunctions {
    /**
     * One shared instance stands for fillMaxSize().
     */
    public static final FillSizeModifier FILL_SIZE = new FillSizeModifier();

    public static UiModifier fillWidth(UiModifier modifier, float fraction) {
        // fraction is the share of the available width, for example 0.5f for half.
        return new UiModifier(ComposeBridge.fillMaxWidth(modifier.real, fraction));
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return new UiModifier(ComposeBridge.height(modifier.real, height));
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return new UiModifier(ComposeBridge.size(modifier.real, size));
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return new UiModifier(ComposeBridge.width(modifier.real, width));
    }
}
