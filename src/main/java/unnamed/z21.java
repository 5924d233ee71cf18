package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The layout direction, as gz.n reads it.
 */
public final class z21 {
    public final LayoutDirection direction;

    z21(LayoutDirection direction) {
        this.direction = direction;
    }
}
