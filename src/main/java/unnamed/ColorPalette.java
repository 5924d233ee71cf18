/*
 * Copies a Material ColorScheme into plain long fields. The constructor asks
 * ComposeBridge.schemeColors for a long array and copies its 29 entries by index. That array's
 * order must match these assignments, or colours end up in the wrong roles. Only topBarColors can
 * change afterwards.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;

/**
 * The Material colour scheme with its colours as packed longs, in the order of its constructor.
 * topBarColors caches the top bar's default colours.
 */
public final class ColorPalette {
    public final ColorScheme scheme;
    public final long primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
            onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
            onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
            surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
            outlineVariant, scrim;
    /**
     * topBarColors stays null until something assigns it.
     */
    public TopBarColors topBarColors;

    ColorPalette(ColorScheme scheme) {
        this.scheme = scheme;
        // k must hold at least 29 entries (indexes 0 to 28); a shorter array throws
        // ArrayIndexOutOfBoundsException here.
        long[] k = ComposeBridge.schemeColors(scheme);
        primary = k[0]; onPrimary = k[1]; primaryContainer = k[2]; onPrimaryContainer = k[3]; inversePrimary = k[4];
        secondary = k[5]; onSecondary = k[6]; secondaryContainer = k[7]; onSecondaryContainer = k[8];
        tertiary = k[9]; onTertiary = k[10]; tertiaryContainer = k[11]; onTertiaryContainer = k[12];
        background = k[13]; onBackground = k[14]; surface = k[15]; onSurface = k[16]; surfaceVariant = k[17];
        onSurfaceVariant = k[18]; surfaceTint = k[19]; inverseSurface = k[20]; inverseOnSurface = k[21];
        error = k[22]; onError = k[23]; errorContainer = k[24]; onErrorContainer = k[25]; outline = k[26];
        outlineVariant = k[27]; scrim = k[28];
    }
}
