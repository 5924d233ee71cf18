/*
 * Builds a ColumnPolicy from the library's columnMeasurePolicy. It accepts either a
 * SpacedArrangement, whose vertical part is used, or an ArrangementValue whose arrangement is cast
 * to Arrangement.Vertical.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

/**
 * Column's measure policy for a spaced or a plain arrangement.
 */
public abstract class ColumnPolicies {
    public static ColumnPolicy columnPolicy(SpacedArrangement arrangement, HorizontalAlign alignment, Composer composer,
            int changed) {
        return policy(arrangement.vertical, alignment, composer);
    }

    public static ColumnPolicy columnPolicy(ArrangementValue arrangement, HorizontalAlign alignment, Composer composer, int changed) {
        // The cast throws ClassCastException when the wrapped arrangement is not a vertical one.
        return policy((Arrangement.Vertical) arrangement.arrangement, alignment, composer);
    }

    private static ColumnPolicy policy(Arrangement.Vertical arrangement, HorizontalAlign alignment, Composer composer) {
        // composer.real() ends any open slot group before the library call, and the changed value
        // passed on is always 0.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment.alignment, composer.real(), 0));
    }
}
