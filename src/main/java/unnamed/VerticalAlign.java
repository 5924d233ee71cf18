/*
 * Wraps a Compose Alignment.Vertical so code can pass it around as this type.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * A vertical alignment (of a row's children).
 */
public final class VerticalAlign {
    public final Alignment.Vertical alignment;

    VerticalAlign(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }
}
