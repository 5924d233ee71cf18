package unnamed;

import androidx.compose.ui.draw.ClipKt;

/**
 * Modifier.clip(shape).
 */
public abstract class ClipFunctions {
    public static UiModifier clip(UiModifier modifier, RoundedShape shape) {
        return new UiModifier(ClipKt.clip(modifier.m, shape.shape));
    }
}
