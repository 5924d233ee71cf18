/*
 * Wraps a Compose ImageVector in its own holder type, set once in the constructor and never
 * replaced.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * An image vector (Compose's ImageVector).
 */
public final class ImageVectorValue {
    public final ImageVector vector;

    public ImageVectorValue(ImageVector vector) {
        this.vector = vector;
    }
}
