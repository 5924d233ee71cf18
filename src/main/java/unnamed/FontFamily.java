package unnamed;

import androidx.compose.ui.Modifier;

/**
 * SettingsActivity's name for a modifier (oh1), as ModifierFactory.O returns it.
 */
public final class FontFamily extends oh1 {
    FontFamily(Modifier m) {
        super(m);
    }
}
