/*
 * Wraps a Compose Alignment.Horizontal to hand to a column; its constructor can be called only
 * from within this package.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * A horizontal alignment (of a column's children).
 */
public final class HorizontalAlign {
    public final Alignment.Horizontal alignment;

    HorizontalAlign(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }
}
