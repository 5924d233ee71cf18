package unnamed;

import androidx.compose.material3.ColorScheme;

/**
 * The Material colour scheme, as ColorPickerContent reads it: outline (qv is the same).
 */
public final class ColorPalette {
    public final long outline;

    ColorPalette(ColorScheme scheme) {
        outline = new qv(scheme).A;
    }
}
