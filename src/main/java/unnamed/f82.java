package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/**
 * Row's measure policy.
 */
public abstract class f82 {
    public static g82 a(ch arrangement, hm alignment, Composer composer, int changed) {
        return new g82(RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement.arrangement, alignment.alignment,
                composer.real(), changed));
    }
}
