/*
 * Wraps each of the fifteen Material text styles in a TextAppearance, with one named field per
 * style.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/**
 * The Material typography's styles in the order of its constructor.
 */
public final class TypeScale {
    public final TextAppearance displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
            headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge,
            labelMedium, labelSmall;

    TypeScale(Typography typography) {
        // typeStyles must return at least 15 styles in the constructor's order, with index 0
        // displayLarge and 14 labelSmall; a shorter array throws ArrayIndexOutOfBoundsException.
        TextStyle[] t = ComposeBridge.typeStyles(typography);
        displayLarge = new TextAppearance(t[0]); displayMedium = new TextAppearance(t[1]);
        displaySmall = new TextAppearance(t[2]); headlineLarge = new TextAppearance(t[3]);
        headlineMedium = new TextAppearance(t[4]); headlineSmall = new TextAppearance(t[5]);
        titleLarge = new TextAppearance(t[6]); titleMedium = new TextAppearance(t[7]);
        titleSmall = new TextAppearance(t[8]); bodyLarge = new TextAppearance(t[9]);
        bodyMedium = new TextAppearance(t[10]); bodySmall = new TextAppearance(t[11]);
        labelLarge = new TextAppearance(t[12]); labelMedium = new TextAppearance(t[13]);
        labelSmall = new TextAppearance(t[14]);
    }
}
