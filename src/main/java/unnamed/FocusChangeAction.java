package unnamed;

import androidx.compose.ui.focus.FocusState;

/**
 * Keeps a state in step with the focus (mode 4: whether the hex field is focused).
 */
public final class FocusChangeAction implements UnaryFunction {
    public final ValueHolder state;
    public final byte mode;

    public FocusChangeAction(ValueHolder state, byte mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object focusState) {
        state.setValue(((FocusState) focusState).isFocused());
        return kotlin.Unit.INSTANCE;
    }
}
