/*
 * Builds a weighted Modifier through RowScopeInstance; with fill true, the child fills its whole
 * share of the row's remaining width.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * A row child's weight (RowScope.weight).
 */
public final class RowWeight extends UiModifier {
    public RowWeight(float weight, boolean fill) {
        super(RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}
