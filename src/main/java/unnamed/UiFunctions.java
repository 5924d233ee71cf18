/*
 * Thin adapters that turn plain callbacks and wrapped modifiers into the Compose calls behind
 * them.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

/**
 * BackHandler(enabled, onBack), Color(argb) as a packed colour, Modifier.background(color,
 * shape) and Modifier.clickable.
 */
public abstract class UiFunctions {
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        // The Function0 is wrapped in a lambda that returns Unit, and BackHandler gets 0 for its
        // changed and default flags.
        BackHandlerKt.BackHandler(enabled, () -> {
            onBack.invoke();
            return kotlin.Unit.INSTANCE;
        }, composer.real(), 0, 0);
    }

    public static long colorFromArgb(int argb) {
        return ComposeBridge.argb(argb);
    }

    public static UiModifier background(UiModifier modifier, long color, Shape shape) {
        return new UiModifier(ComposeBridge.background(modifier.real, color, shape));
    }

    public static UiModifier clickable(int defaults, Function0 onClick, UiModifier modifier, String label,
            boolean enabled) {
        // Only the modifier, enabled and onClick reach ComposeBridge.clickable; the result is
        // wrapped again so that callers can chain it.
        return new UiModifier(ComposeBridge.clickable(modifier.real, enabled, () -> {
            onClick.invoke();
            return kotlin.Unit.INSTANCE;
        }));
    }
}
