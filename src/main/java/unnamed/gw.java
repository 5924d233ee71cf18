package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

/**
 * Column's measure policy.
 */
public abstract class gw {
    public static iw a(ch arrangement, gm alignment, Composer composer, int changed) {
        return new iw(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) arrangement.arrangement, alignment.alignment,
                composer.real(), changed));
    }
}
