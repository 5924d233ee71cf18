package unnamed;

import androidx.compose.material3.ColorScheme;

/**
 * The Material colour scheme with its colours as packed longs, in the order of its constructor:
 * a primary, c primaryContainer, j tertiary, l tertiaryContainer, m onTertiaryContainer,
 * n background, q onSurface, r surfaceVariant, s onSurfaceVariant, A outline. Z caches the top
 * bar's default colours.
 */
public final class qv {
    public final ColorScheme scheme;
    public final long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C;
    public xv2 Z;

    qv(ColorScheme scheme) {
        this.scheme = scheme;
        long[] k = ComposeBridge.schemeColors(scheme);
        a = k[0]; b = k[1]; c = k[2]; d = k[3]; e = k[4]; f = k[5]; g = k[6]; h = k[7]; i = k[8];
        j = k[9]; this.k = k[10]; l = k[11]; m = k[12]; n = k[13]; o = k[14]; p = k[15]; q = k[16];
        r = k[17]; s = k[18]; t = k[19]; u = k[20]; v = k[21]; w = k[22]; x = k[23]; y = k[24];
        z = k[25]; A = k[26]; B = k[27]; C = k[28];
    }
}
