/*
 * Wraps Compose's clip and clipToBounds. Each unwraps the UiModifier's real modifier, applies the
 * call and wraps the result in a new UiModifier, so the input object is left as it was.
 */
package unnamed;

import androidx.compose.ui.draw.ClipKt;

/**
 * Modifier.clip(shape) and Modifier.clipToBounds.
 */
public abstract class ClipFunctions {
    public static UiModifier clip(UiModifier modifier, RoundedShape shape) {
        return new UiModifier(ClipKt.clip(modifier.real, shape.shape));
    }

    public static UiModifier clipToBounds(UiModifier modifier) {
        return new UiModifier(ClipKt.clipToBounds(modifier.real));
    }
}
