/*
 * Holds two saved values, a result and a label between calls. r stores the result, sets the
 * label's sign bit and calls dp2.i again with this object.
 */
package unnamed;

public final class SuspendFunctionState extends j20 {
    public lx1 savedSecond;
    public wn2 savedFirst;
    public Object result;
    public int label;

    public SuspendFunctionState(i20 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // marks the call as being resumed
        this.label |= Integer.MIN_VALUE;
        return dp2.i(null, null, this);
    }
}
