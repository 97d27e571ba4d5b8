/*
 * Resume state for a suspending call on VpnService. invokeSuspend keeps the result, sets the sign
 * bit of state and re-enters service.i with this object.
 */
package app.core;

import com.github.shadowsocks.bg.VpnService;
import kotlin.coroutines.Continuation;

public final class VpnServiceContinuation2 extends ContinuationImpl {
    public VpnService vpnService;
    public final VpnService service;

    public int state;
    public Object result;

    public VpnServiceContinuation2(VpnService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return service.i(null, this);
    }
}
