/*
 * Holds the suspended state of the service's e method. On resume it stores the incoming result,
 * sets the top bit of labelState, and calls service.e with null and itself, re-entering that
 * method.
 */
package app.core;

import com.github.shadowsocks.bg.VpnService;

import java.net.URL;
import kotlin.coroutines.Continuation;

public final class VpnServiceContinuation extends ContinuationImpl {
    public Object result;
    public URL url;
    public int labelState;
    public final VpnService service;

    public VpnServiceContinuation(VpnService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= 0x80000000;
        return this.service.e(null, this);
    }
}
