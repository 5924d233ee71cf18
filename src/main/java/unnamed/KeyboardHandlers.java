/*
 * Builds KeyboardActions in which only the Done action is set: the handler passes its scope to
 * onDone and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;

import kotlin.jvm.functions.Function1;

/**
 * KeyboardActions(onDone) (defaults 62: the other five actions left out).
 */
public final class KeyboardHandlers {
    public final KeyboardActions actions;

    public KeyboardHandlers(Function1 onDone, int defaults) {
        // The five nulls leave the other IME actions without handlers.
        actions = new KeyboardActions(scope -> {
            onDone.invoke(scope);
            return kotlin.Unit.INSTANCE;
        }, null, null, null, null, null);
    }
}
