package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

/**
 * Window insets.
 */
public class cz2 {
    public final WindowInsets insets;

    public cz2(WindowInsets insets) {
        this.insets = insets;
    }
}
