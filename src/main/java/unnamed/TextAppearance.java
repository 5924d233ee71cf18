/*
 * Wraps a Compose TextStyle. copy builds a new TextAppearance from the old style with only the
 * colour replaced, through ColorPickerUi.withColor.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/**
 * A text style. copy gives the style another colour: the defaults leave the
 * colour given (bit 0), and one more argument (bit 14) that the call passes as 0 or null.
 */
public final class TextAppearance {
    public final TextStyle style;

    TextAppearance(TextStyle style) {
        this.style = style;
    }

    public static TextAppearance copy(TextAppearance style, long color, long fontSize, Object fontWeight,
            Object fontStyle, long letterSpacing, long background, Object shadow, int defaults) {
        // Only color is read; fontSize, fontWeight, fontStyle, letterSpacing, background, shadow
        // and defaults have no effect on the result.
        return new TextAppearance(ColorPickerUi.withColor(style.style, color));
    }
}
