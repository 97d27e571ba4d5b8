/*
 * Continuation that calls fetchProfileByToken on the callback again when its suspended step
 * resumes.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableFlow extends ContinuationImpl {
    public final ProfileManager callback;
    public Object result;
    public int flags;

    public ResumableFlow(final ProfileManager o, final Continuation continuation) {
        super((Continuation)continuation);
        this.callback = o;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Keeps the resumed result and sets the sign bit of flags, then calls again with a null
        // first argument.
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.callback.fetchProfileByToken(null, (Continuation)this);
    }
}
