package unnamed;

import androidx.compose.ui.Alignment;

/**
 * A vertical alignment.
 */
public final class hm {
    public final Alignment.Vertical alignment;

    hm(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }
}
