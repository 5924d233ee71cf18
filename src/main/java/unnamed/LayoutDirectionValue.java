/*
 * Holds a Compose LayoutDirection so the rest of the code can pass it around in its own wrapper
 * type.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The layout direction, as CompositionLocals.LOCAL_LAYOUT_DIRECTION reads it.
 */
public final class LayoutDirectionValue {
    public final LayoutDirection direction;

    LayoutDirectionValue(LayoutDirection direction) {
        this.direction = direction;
    }
}
