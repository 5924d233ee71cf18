/*
 * Wraps a Compose graphics Brush so that callers pass this type instead of the library's.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

/**
 * A graphics Brush (a solid colour or a gradient).
 */
public class PaintBrush {
    public final Brush brush;

    PaintBrush(Brush brush) {
        this.brush = brush;
    }
}
