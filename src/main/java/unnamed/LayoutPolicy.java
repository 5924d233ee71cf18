/*
 * Wraps a Compose MeasurePolicy so NodeUpdater can recognise it and unwrap it before handing it to
 * a node.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * A layout's measure policy (BoxPolicy, ColumnPolicy or RowPolicy).
 */
public class LayoutPolicy {
    public final MeasurePolicy policy;

    LayoutPolicy(MeasurePolicy policy) {
        this.policy = policy;
    }
}
