/*
 * Continuation that resumes Runner.execute: invokeSuspend records the incoming result, flags label
 * and calls Runner.execute again with itself as the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendRunner extends ContinuationImpl {
    public SuspendTarget target;

    public Object result;

    public int label;
    public Function1 layerBlock;

    public SuspendRunner(Resumable $completion) {
        super($completion);
    }
    @Override
    public final Object invokeSuspend(Object result_) {

        result = result_;

        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;

        return Runner.execute(null, 0L, null, this);
    }
}
