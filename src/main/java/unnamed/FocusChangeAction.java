package unnamed;

/**
 * Keeps a state in step with the focus (mode 4: whether the hex field is focused).
 */
public final class FocusChangeAction extends xa implements UnaryFunction {
    public FocusChangeAction(ValueHolder state, byte mode) {
        super(state, mode);
    }
}
