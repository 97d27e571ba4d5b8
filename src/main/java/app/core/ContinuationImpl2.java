/*
 * Holds the resume state for a suspending call on ResultOwner: invokeSuspend records the result
 * and re-enters continueWith with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends ContinuationImpl {
    public final ResultOwner owner;
    public Object result;
    public int label;

    public ContinuationImpl2(ResultOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the step number in the lower bits is
        // kept.
        this.label |= Integer.MIN_VALUE;
        return owner.continueWith(null, this);
    }
}
