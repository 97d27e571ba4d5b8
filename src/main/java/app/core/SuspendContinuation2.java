/*
 * Holds the suspension state for ProfileManager.fetchCurrentProfile: on resume it stores the
 * result, flags label and re-enters that method with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
    public ProfileManager nextStep;
    public Object result;
    public int label;
    public final ProfileManager owner;

    public SuspendContinuation2(ProfileManager profileManager, Continuation continuation) {
        super(continuation);
        this.owner = profileManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, which fetchCurrentProfile can test; label 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCurrentProfile(this);
    }
}
