package unnamed;

import androidx.compose.ui.text.TextStyle;

/**
 * A text style of the typography.
 */
public final class eu2 {
    public final TextStyle style;

    eu2(TextStyle style) {
        this.style = style;
    }
}
