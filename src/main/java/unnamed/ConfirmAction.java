/*
 * A ClickAction subclass that passes the action and its mode byte straight to the superclass
 * constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A dialog's confirm action: runs the action it holds (7 starts a backup, 8 a restore).
 */
public final class ConfirmAction extends ClickAction {
    public ConfirmAction(Function0 action, byte mode) {
        super(action, mode);
    }
}
