/*
 * Tags a MeasurePolicy as a row's and passes it unchanged to LayoutPolicy.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Row's measure policy (RowPolicies).
 */
public final class RowPolicy extends LayoutPolicy {
    RowPolicy(MeasurePolicy policy) {
        super(policy);
    }
}
