/*
 * Resume state for ProfileRunner.resolve. invokeSuspend stores the result, sets the sign bit of
 * state and re-enters resolve with this object, which also carries resolver, host and address
 * fields.
 */
package app.core;

import java.net.UnknownHostException;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {

    public final ProfileRunner runner;
    public int state;
    public NameResolver resolver;
    public Object host;
    public Object address;
    public Object hostResult;

    public ResolveContinuation(ProfileRunner runner, Continuation completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.hostResult = result;
        this.state |= Integer.MIN_VALUE;
        return this.runner.resolve(null, null, this);
    }
}
