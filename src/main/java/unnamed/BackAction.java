package unnamed;

/**
 * The colour picker's back press while the hex field has focus (mode 1): runs the given action,
 * which clears the focus.
 */
public final class BackAction implements NullaryFunction {
    public final NullaryFunction action;
    public final byte mode;

    public BackAction(NullaryFunction action, byte mode) {
        this.action = action;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
