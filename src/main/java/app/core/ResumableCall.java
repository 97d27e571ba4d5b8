/*
 * Continuation that calls dispatcher.invoke again when a suspended call resumes, holding its input
 * and outcome between steps.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends ContinuationImpl {
    public final CallDispatcher dispatcher;
    public Object input;
    public Outcome outcome;
    public int flags;

    public ResumableCall(final CallDispatcher o, final Continuation continuation) {
        super((Continuation)continuation);
        this.dispatcher = o;
    }

    @Override
    public final Object invokeSuspend(final Object input) {
        // Stores the resumed value and sets the sign bit of flags before calling invoke again.
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return this.dispatcher.invoke(null, (Continuation)this);
    }
}
