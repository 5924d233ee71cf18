package unnamed;

import androidx.compose.ui.graphics.Shape;

/**
 * A shape (rounded corners).
 */
public final class v72 {
    public final Shape shape;

    v72(Shape shape) {
        this.shape = shape;
    }
}
