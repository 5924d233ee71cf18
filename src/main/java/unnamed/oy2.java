package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/**
 * The Material typography's styles in the order of its constructor: f headlineSmall,
 * h titleMedium, k bodyMedium, l bodySmall, m labelLarge.
 */
public final class oy2 {
    public final eu2 a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    oy2(Typography typography) {
        TextStyle[] t = ComposeBridge.typeStyles(typography);
        a = new eu2(t[0]); b = new eu2(t[1]); c = new eu2(t[2]); d = new eu2(t[3]); e = new eu2(t[4]);
        f = new eu2(t[5]); g = new eu2(t[6]); h = new eu2(t[7]); i = new eu2(t[8]); j = new eu2(t[9]);
        k = new eu2(t[10]); l = new eu2(t[11]); m = new eu2(t[12]); n = new eu2(t[13]); o = new eu2(t[14]);
    }
}
