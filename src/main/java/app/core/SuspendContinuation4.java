/*
 * Resume state for ProfileAuthHandler.regenerateBackupCodes. invokeSuspend saves the result, sets
 * the sign bit of state while keeping its lower bits, and calls back into that method with this
 * object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends ContinuationImpl {
    public final ProfileAuthHandler owner;

    public int state;
    public Object result;

    public SuspendContinuation4(ProfileAuthHandler authHandler, Continuation completion) {
        super(completion);
        this.owner = authHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.regenerateBackupCodes(this);
    }
}
