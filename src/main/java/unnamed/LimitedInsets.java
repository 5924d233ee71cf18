/*
 * Narrows a set of window insets to the sides chosen by a bit mask, through ComposeBridge.only.
 */
package unnamed;

/**
 * Window insets limited to some sides (WindowInsets.only): 0xf the horizontal sides, 0x10 top,
 * 0x20 bottom.
 */
public final class LimitedInsets extends WindowInsetsValue {
    public LimitedInsets(WindowInsetsValue insets, int sides) {
        super(ComposeBridge.only(insets.insets, sides));
    }
}
