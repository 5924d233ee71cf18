package unnamed;

import androidx.compose.ui.draw.ClipKt;

/**
 * Modifier.clipToBounds.
 */
public abstract class ob3 {
    public static UiModifier h(UiModifier modifier) {
        return new UiModifier(ClipKt.clipToBounds(modifier.m));
    }
}
