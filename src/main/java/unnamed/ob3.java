package unnamed;

import androidx.compose.ui.draw.ClipKt;

/**
 * Modifier.clipToBounds.
 */
public abstract class ob3 {
    public static oh1 h(oh1 modifier) {
        return new oh1(ClipKt.clipToBounds(modifier.m));
    }
}
