/*
 * Emits a Material text element through ComposeBridge, passing on text, modifier, colour, font
 * weight and style.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Material3 Text. The decompiled calls keep text, modifier, color, fontSize, fontWeight,
 * fontFamily, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines
 * and style; defaults has a bit per original parameter (bit 2 color, bit 17 style).
 */
public abstract class MaterialText {
    public static void text(String text, UiModifier modifier, long color, long fontSize, FontWeight fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextAppearance style, Composer composer, int changed, int changed1, int defaults) {
        // Bit 2 (value 4) set means colour was left at its default, so ColorValue.UNSPECIFIED lets
        // the text fall back to its default colour; bit 17 (0x20000) or a null style sends no
        // style.
        ComposeBridge.text(text, UiModifier.of(modifier), (defaults & 4) != 0 ? ColorValue.UNSPECIFIED : color, fontWeight,
                (defaults & 0x20000) != 0 || style == null ? null : style.style, composer.real(), 0);
    }
}
