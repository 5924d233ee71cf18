/*
 * Wraps the ColumnScope a composable runs in, and builds the weighted modifier for one of its
 * children.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * The column scope ColorPickerContent runs in, and its child modifier.
 */
public final class LayoutScope {
    public final ColumnScope scope;

    public LayoutScope(ColumnScope scope) {
        this.scope = scope;
    }

    /** The child takes the height its content needs, at most the room the column has left. */
    public static UiModifier wrapModifier(UiModifier modifier) {
        // Weight 1 with fill set to false: the child shares the leftover height but is not
        // stretched to fill its share.
        return new UiModifier(ColumnScopeInstance.INSTANCE.weight(modifier.real, 1.0F, false));
    }
}
