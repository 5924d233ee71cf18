package unnamed;

import androidx.compose.animation.core.AnimationSpec;

/**
 * animateColorAsState: the state's value is the colour (ColorValue) on its way to the target.
 */
public abstract class xg2 {
    public static MutableState a(long target, AnimationSpec spec, Composer composer, int changed) {
        return new SnapshotState(new ColorValue(ComposeBridge.animateColor(target, spec, composer.real(), 0)));
    }
}
