/*
 * Wraps a Compose MeasurePolicy as the LayoutPolicy type that ColumnPolicies returns for columns.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Column's measure policy (ColumnPolicies).
 */
public final class ColumnPolicy extends LayoutPolicy {
    ColumnPolicy(MeasurePolicy policy) {
        super(policy);
    }
}
