/*
 * Adds nothing to FocusStateListener, whose invoke writes the focused flag into the given state;
 * the mode byte takes no part in that result.
 */
package unnamed;

/**
 * Keeps a state in step with the focus (mode 4: whether the hex field is focused).
 */
public final class FocusChangeAction extends FocusStateListener {
    public FocusChangeAction(MutableState state, byte mode) {
        super(state, mode);
    }
}
