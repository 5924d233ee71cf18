/*
 * Holds the saved state of a suspended FlingAnimator.animate call; on resume it stores the result,
 * sets the top bit of label and calls animate again with placeholder arguments and itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {

  public Object result;

  public int label;

  public final FlingAnimator owner;

  public float float$0;

  public MotionScope L$0;

  public MotionTarget L$1;

  public ResumeContinuation(FlingAnimator owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.animate(null, null, 0.0f, 0.0f, this);
  }

}
