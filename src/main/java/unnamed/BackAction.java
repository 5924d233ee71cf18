package unnamed;

/**
 * The colour picker's back press while the hex field has focus (mode 1): runs the given action,
 * which clears the focus.
 */
public final class BackAction extends jv implements NullaryFunction {
    public BackAction(NullaryFunction action, byte mode) {
        super(action, mode);
    }
}
