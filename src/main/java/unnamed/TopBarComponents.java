package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * SettingsActivity's name for Text (jt2.b).
 */
public abstract class TopBarComponents {
    public static void b(String text, UiModifier modifier, long color, long fontSize, FontWeight fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, eu2 style, Composer composer, int changed, int changed1, int defaults) {
        jt2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
