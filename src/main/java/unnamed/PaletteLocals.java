/*
 * Exposes Material 3's LocalColorScheme as a ColorPalette, and maps each top-bar colour role to a
 * colour of that scheme.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/**
 * LocalColorScheme, read as ColorPalette, and the colours the top bar takes from it.
 */
public abstract class PaletteLocals {
    /**
     * Each scheme read from the local is wrapped in a new ColorPalette by this lambda.
     */
    public static final CompositionLocalRef LOCAL = new CompositionLocalRef(ColorSchemeKt.getLocalColorScheme(),
            value -> new ColorPalette((ColorScheme) value));

    /** The colour of a top bar colour role (TopBarColors' keys) in the scheme. */
    public static long topBarColor(ColorPalette scheme, int role) {
        switch (role) {
            case 0:
                return scheme.surface;
            case 1:
                // Role 1 is the surface tinted for 3 dp elevation; roles 2 and 3 share onSurface,
                // and any other role gets onSurfaceVariant.
                return ComposeBridge.surfaceAtElevation(scheme.scheme, 3.0F);
            case 2:
            case 3:
                return scheme.onSurface;
            default:
                return scheme.onSurfaceVariant;
        }
    }
}
