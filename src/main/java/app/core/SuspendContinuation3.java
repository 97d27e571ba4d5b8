package app.core;

public final class SuspendContinuation3 extends ContinuationBase {

  public Object result;
  public int label;
  public final SuspendingTask owner;

  public SuspendContinuation3(
      SuspendingTask outer, ContinuationCallback continuation) {
    super(continuation);
    owner = outer;
  }

  @Override
  public final Object resumeStep(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.execute(null, this);
  }
}
