package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/**
 * Row's measure policy (f82 is the same).
 */
public abstract class RowPolicies {
    public static RowPolicy rowPolicy(SpacedArrangement arrangement, Alignment.Vertical alignment, Composer composer,
            int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement.horizontal, alignment, composer.real(), 0));
    }
}
