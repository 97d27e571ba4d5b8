package app.core;

import kotlin.coroutines.Continuation;

/** Base of the hand-written suspend lambdas: kotlin's SuspendLambda with its arity. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
