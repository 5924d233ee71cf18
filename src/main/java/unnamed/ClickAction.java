/*
 * Adapts a Function0 action for callers that expect Unit: invoke runs the action and always
 * returns Unit, whatever the action returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Click handlers; mode 5 runs the row's onClick.
 */
public class ClickAction implements Function0 {
    public final Function0 action;
    public final byte mode;

    public ClickAction(Function0 action, byte mode) {
        this.action = action;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
