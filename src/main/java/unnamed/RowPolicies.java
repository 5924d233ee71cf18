/*
 * Wraps Compose's rowMeasurePolicy in a RowPolicy for either of two arrangement types.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/**
 * Row's measure policy for a spaced or a plain arrangement.
 */
public abstract class RowPolicies {
    public static RowPolicy rowPolicy(SpacedArrangement arrangement, Alignment.Vertical alignment, Composer composer,
            int changed) {
        // This overload ignores changed and always passes 0; it reads the horizontal arrangement
        // from the SpacedArrangement.
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement.horizontal, alignment, composer.real(), 0));
    }

    public static RowPolicy rowPolicy(ArrangementValue arrangement, VerticalAlign alignment, Composer composer,
            int changed) {
        // Casts the stored arrangement to Arrangement.Horizontal, so a value that is not
        // horizontal fails here with ClassCastException.
        return new RowPolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement.arrangement,
                alignment.alignment, composer.real(), changed));
    }
}
