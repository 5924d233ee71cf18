package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/**
 * LocalColorScheme (read as qv), and the colours the top bar takes from it (c).
 */
public abstract class sv {
    public static final ld0 a = new ld0(ColorSchemeKt.getLocalColorScheme(), value -> new qv((ColorScheme) value));

    /** The colour of a top bar colour role (g83's keys) in the scheme. */
    public static long c(qv scheme, int role) {
        switch (role) {
            case 0:
                return scheme.p;
            case 1:
                return ComposeBridge.surfaceAtElevation(scheme.scheme, 3.0F);
            case 2:
            case 3:
                return scheme.q;
            default:
                return scheme.s;
        }
    }
}
