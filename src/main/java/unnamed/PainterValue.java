/*
 * Wraps a Compose Painter so that callers pass this type instead of the library's.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * A painter.
 */
public final class PainterValue {
    public final Painter painter;

    PainterValue(Painter painter) {
        this.painter = painter;
    }
}
