/*
 * Continuation that re-enters owner.execute when resumed: invokeSuspend saves the result, sets the
 * sign bit of label, then calls execute with null and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends ContinuationImpl {

  public Object result;
  public int label;
  public final SuspendingTask owner;

  public SuspendContinuation3(
      SuspendingTask outer, Continuation continuation) {
    super(continuation);
    owner = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.execute(null, this);
  }
}
