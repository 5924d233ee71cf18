/*
 * Writes FocusState.isFocused into a MutableState on every focus change, so composables that read
 * the state recompose when focus moves. The mode byte is stored but plays no part in invoke.
 */
package unnamed;

import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

/**
 * Focus listeners that keep a state in step with the focus: modes 6 and 7 store whether the
 * element is focused (ChipComponents' inner and outer boxes).
 */
public class FocusStateListener implements Function1 {
    public final MutableState state;
    public final byte mode;

    public FocusStateListener(MutableState state, byte mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object focusState) {
        // The cast requires the argument to be a Compose FocusState; the boolean is boxed before
        // it is stored.
        state.setValue(((FocusState) focusState).isFocused());
        return kotlin.Unit.INSTANCE;
    }
}
