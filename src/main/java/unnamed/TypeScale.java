package unnamed;

import androidx.compose.material3.Typography;

/**
 * The Material typography, as ColorPickerContent reads it: body is bodyLarge (oy2 is the same).
 */
public final class TypeScale {
    public final TextAppearance body;

    TypeScale(Typography typography) {
        body = new TextAppearance(typography.getBodyLarge());
    }
}
