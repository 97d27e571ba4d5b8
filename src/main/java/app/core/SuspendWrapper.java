/*
 * Continuation for IpAddressFetcher.fetchIp. When resumed, it stores the result, flags the label
 * and calls fetchIp again with itself, so fetchIp can carry on from the state saved in these
 * fields.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationImpl {

    public final IpAddressFetcher upstream;

    public Object result;

    public int stateLabel;

    public IpAddressFetcher collector;

    public SuspendWrapper(IpAddressFetcher upstream, Continuation $completion) {
        super($completion);
        this.upstream = upstream;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit to mark that the call is being resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        return upstream.fetchIp(this);
    }
}
