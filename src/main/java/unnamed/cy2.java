package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.onFocusChanged.
 */
public abstract class cy2 {
    public static UiModifier N(UiModifier modifier, Function1 onFocusChanged) {
        return uy0.C(modifier, onFocusChanged);
    }
}
