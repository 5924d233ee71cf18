/*
 * Applies RowScope weight 1 with fill set to true, so each weighted child takes an equal share of
 * the row's leftover width and fills it.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * A row child's weight 1: the mode options and the preview share the row's width.
 */
public abstract class GroupModifiers {
    public static UiModifier expand(UiModifier modifier) {
        return new UiModifier(RowScopeInstance.INSTANCE.weight(modifier.real, 1.0F, true));
    }
}
