/*
 * Holds resume state for ProfileManager.loginUnauthorized: invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls loginUnauthorized again with this continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public final ProfileManager dispatcher;
    public ProfileManager owner;
    public int label;
    public Object result;

    public SuspendContinuation(ProfileManager profileManager, Continuation continuation) {
        super(continuation);
        dispatcher = profileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return dispatcher.loginUnauthorized(this);
    }
}
