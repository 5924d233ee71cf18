/*
 * Provides colour animation for Java callers. animateColorAsState delegates to
 * ComposeBridge.animateColor and wraps the animated colour in a ColorValue inside a SnapshotState,
 * and tween builds a TweenSpec with no delay.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

/**
 * animateColorAsState: the state's value is the colour (ColorValue) on its way to the target; and
 * tween(duration, easing) for it.
 */
public abstract class ColorAnimations {
    public static MutableState animateColorAsState(long target, AnimationSpec spec, Composer composer, int changed) {
        return new SnapshotState(new ColorValue(ComposeBridge.animateColor(target, spec, composer.real(), 0)));
    }

    public static TweenSpec tween(int durationMillis, Easing easing, int defaults) {
        // A null easing falls back to FastOutSlowInEasing, and the delay is always 0: tween(300,
        // null, 0) runs 300 ms with FastOutSlowIn.
        return AnimationSpecKt.tween(durationMillis, 0, easing != null ? easing : EasingKt.getFastOutSlowInEasing());
    }
}
