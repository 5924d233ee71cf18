package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * An image vector (Compose's ImageVector).
 */
public final class yv0 {
    public final ImageVector vector;

    public yv0(ImageVector vector) {
        this.vector = vector;
    }
}
