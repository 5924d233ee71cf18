package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * A painter.
 */
public final class ss1 {
    public final Painter painter;

    ss1(Painter painter) {
        this.painter = painter;
    }
}
