package unnamed;

import androidx.compose.ui.Alignment;

/**
 * A horizontal alignment.
 */
public final class gm {
    public final Alignment.Horizontal alignment;

    gm(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }
}
