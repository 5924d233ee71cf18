/*
 * Holds one Compose WindowInsets so it can be passed around as a single value.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

/**
 * Window insets.
 */
public class WindowInsetsValue {
    public final WindowInsets insets;

    public WindowInsetsValue(WindowInsets insets) {
        this.insets = insets;
    }
}
