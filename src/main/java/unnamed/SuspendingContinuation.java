/*
 * Continuation for a suspending task: runStep stores the resumed value, sets the label's sign bit
 * and re-enters SuspendTask.run with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public MutableState continuation;

	public SuspendingContinuation(CompletionHandle completion) {
		super(completion);
	}

	@Override
	public final Object runStep(Object obj) {
		result = obj;
		int i = label | Integer.MIN_VALUE;
		label = i;
		return SuspendTask.run(null, this);
	}
}
