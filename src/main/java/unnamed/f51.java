package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Text units: u the sp of a whole number, packed.
 */
public abstract class f51 {
    public static long u(int value) {
        return TextUnitKt.getSp(value);
    }
}
