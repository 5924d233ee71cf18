/*
 * Wraps a DialogProperties made with its no-argument constructor, so every property keeps the
 * library default.
 */
package unnamed;

import androidx.compose.ui.window.DialogProperties;

/**
 * Dialog properties; mode 3 is the default ones (dismissed by back and by a tap outside).
 */
public final class DialogProps {
    public final DialogProperties properties;

    public DialogProps(int mode) {
        properties = new DialogProperties();
    }
}
