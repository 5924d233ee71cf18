package unnamed;

import androidx.compose.ui.window.DialogProperties;

/**
 * Dialog properties; mode 3 is the default ones (dismissed by back and by a tap outside).
 */
public final class n80 {
    public final DialogProperties properties;

    public n80(int mode) {
        properties = new DialogProperties();
    }
}
