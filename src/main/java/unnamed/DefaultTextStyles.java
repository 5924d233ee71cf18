/*
 * Holds one shared text style, built once at class load by copying the default style with a
 * default line height and a fixed int argument.
 */
package unnamed;

public abstract class DefaultTextStyles {
    public static final TextStyleSpec defaultTextStyle;

    static {
        LineHeightSpec lineHeight = new LineHeightSpec(LineAlignment.DEFAULT, 0, 0);
        defaultTextStyle = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, 0L, null, null, 0L, 0L, lineHeight, 15204351);
    }
}
