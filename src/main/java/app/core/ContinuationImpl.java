package app.core;

import kotlin.coroutines.Continuation;

/**
 * Base of the hand-written suspend-function frames: kotlin's ContinuationImpl, so a frame resumes
 * through the caller's dispatcher like a compiled one.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
