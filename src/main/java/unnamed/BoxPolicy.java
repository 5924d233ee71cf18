/*
 * Wraps a Box measure policy as a LayoutPolicy; its constructor is package-private, so only code
 * in this package creates one.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Box's measure policy (BoxFunctions).
 */
public final class BoxPolicy extends LayoutPolicy {
    BoxPolicy(MeasurePolicy policy) {
        super(policy);
    }
}
