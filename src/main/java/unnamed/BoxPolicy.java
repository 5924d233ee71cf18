package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Box's measure policy (BoxFunctions).
 */
public final class BoxPolicy extends uf1 {
    BoxPolicy(MeasurePolicy policy) {
        super(policy);
    }
}
