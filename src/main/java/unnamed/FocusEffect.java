/*
 * Effect body that asks the held FocusRequester for focus each time it is invoked and returns
 * Unit; the scope, continuation and mode are not used in the result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The colour picker's opening effect (mode 2): focus moves to the selected mode option.
 */
public final class FocusEffect implements Function2 {
    public final FocusHandle target;
    public final byte mode;

    public FocusEffect(FocusHandle target, Object continuation, byte mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Compose's requestFocus throws IllegalStateException if the requester has not been
        // attached to an element, for example through FocusModifiers.focusRequester.
        target.requester.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
