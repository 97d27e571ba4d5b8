/*
 * Resume state for Transformer.transform. invokeSuspend saves the result in input, sets the sign
 * bit of state and re-enters transform with this object, which also carries stepper and next
 * fields.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class TransformContinuation extends ContinuationImpl {

    public final Transformer transformer;
    public int state;
    public Object input;
    public Transformer stepper;
    public Step next;

    public TransformContinuation(Transformer transformer, Continuation completion) {
        super(completion);
        this.transformer = transformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return transformer.transform(null, this);
    }
}
