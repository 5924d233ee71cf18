package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/**
 * LocalColorScheme, read as ColorPalette (sv.a is the same).
 */
public abstract class PaletteLocals {
    public static final ld0 LOCAL = new ld0(ColorSchemeKt.getLocalColorScheme(), value -> new ColorPalette((ColorScheme) value));
}
