/*
 * Adds nothing to ClickAction; the action and mode passed in decide what runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The colour picker's back press while the hex field has focus (mode 1): runs the given action,
 * which clears the focus.
 */
public final class BackAction extends ClickAction {
    public BackAction(Function0 action, byte mode) {
        super(action, mode);
    }
}
