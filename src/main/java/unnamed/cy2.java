package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.onFocusChanged.
 */
public abstract class cy2 {
    public static oh1 N(oh1 modifier, Function1 onFocusChanged) {
        return uy0.C(modifier, onFocusChanged);
    }
}
