/*
 * Wraps Compose's remembered scroll state and vertical-scroll modifier in the app's ScrollPosition
 * and UiModifier types, so one can be handed to the other.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;

/**
 * rememberScrollState() and Modifier.verticalScroll(state).
 */
public abstract class ScrollFunctions {
    public static ScrollPosition rememberScroll(Composer composer) {
        return new ScrollPosition(ScrollKt.rememberScrollState(0, composer.real(), 0, 1));
    }

    public static UiModifier verticalScroll(UiModifier modifier, ScrollPosition position) {
        // Scrolling is enabled, keeps the default fling and is not reversed.
        return new UiModifier(ScrollKt.verticalScroll(modifier.real, position.state, true, null, false));
    }
}
