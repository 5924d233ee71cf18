package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

/**
 * tween(duration, easing) and Modifier.background(color, shape).
 */
public abstract class uz0 {
    public static TweenSpec K(int durationMillis, Easing easing, int defaults) {
        return AnimationSpecKt.tween(durationMillis, 0, easing != null ? easing : EasingKt.getFastOutSlowInEasing());
    }

    public static UiModifier j(UiModifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return new UiModifier(ComposeBridge.background(modifier.m, color, shape));
    }
}
