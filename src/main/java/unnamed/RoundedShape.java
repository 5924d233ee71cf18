/*
 * Holds one Compose Shape so that shape values can be passed around as a single type.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

/**
 * A shape with rounded corners (RoundedShapes.of).
 */
public final class RoundedShape {
    public final Shape shape;

    RoundedShape(Shape shape) {
        this.shape = shape;
    }
}
