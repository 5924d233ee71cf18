/*
 * Gives named packed colours and static getters that read a packed Color long. Each getter reads
 * one component through ColorPickerUi.component by index: 0 is red, 1 is green, 2 is blue and 3 is
 * alpha. withAlpha forwards to ComposeBridge, and colorSpaceOf forwards to ColorSpaceInfo.
 */
package unnamed;

/**
 * A Compose Color as its packed long, with the named colours (Transparent and Unspecified among
 * them) and the component getters ColorPickerContent uses.
 */
public final class ColorValue {
    /**
     * Each named colour is the packed long of a 0xAARRGGBB int passed through ComposeBridge.argb,
     * so all eight are fully opaque sRGB colours.
     */
    public static final long RED = ComposeBridge.argb(0xFFFF0000);
    public static final long YELLOW = ComposeBridge.argb(0xFFFFFF00);
    public static final long GREEN = ComposeBridge.argb(0xFF00FF00);
    public static final long CYAN = ComposeBridge.argb(0xFF00FFFF);
    public static final long BLUE = ComposeBridge.argb(0xFF0000FF);
    public static final long MAGENTA = ComposeBridge.argb(0xFFFF00FF);
    public static final long WHITE = ComposeBridge.argb(0xFFFFFFFF);
    public static final long BLACK = ComposeBridge.argb(0xFF000000);
    public static final long TRANSPARENT = ComposeBridge.TRANSPARENT;
    public static final long UNSPECIFIED = ComposeBridge.UNSPECIFIED;
    /**
     * Holds the wrapped packed colour; the static methods below take packed longs directly and do
     * not read this field.
     */
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static ColorSpaceInfo colorSpaceOf(long color) {
        return ColorSpaceInfo.of(ColorPickerUi.colorSpace(color));
    }

    public static float red(long color) {
        return ColorPickerUi.component(color, 0);
    }

    public static float green(long color) {
        return ColorPickerUi.component(color, 1);
    }

    public static float blue(long color) {
        return ColorPickerUi.component(color, 2);
    }

    public static float alpha(long color) {
        return ColorPickerUi.component(color, 3);
    }

    /**
     * Alpha comes first, as in ComposeBridge.withAlpha. The result is a new packed long with only
     * alpha replaced, and the colour space and RGB are kept.
     */
    public static long withAlpha(float alpha, long color) {
        return ComposeBridge.withAlpha(alpha, color);
    }
}
