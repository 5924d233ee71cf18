/*
 * A continuation that resumes its owner's suspend function: invokeSuspend stores the resumed value
 * and calls back into the owner with itself.
 */
package unnamed;

public final class SuspendResumeWrapper extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public ResumeContext resumeContext;
    public long savedLong;
    public Object result;
    public int label;
    public final SuspendFunction owner;

    public SuspendResumeWrapper(SuspendFunction owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits; the other arguments to invoke are
        // the fixed values null, 0 and null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, 0L, null, this);
    }
}
