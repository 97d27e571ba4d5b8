/*
 * Receives service callbacks over Binder and forwards them by posting to the connection's handler,
 * so listener work runs on that handler's thread rather than on the binder thread. Each callback
 * reads the connection's listener once and drops the event when none is set.
 */
package app.core;

import com.github.shadowsocks.aidl.IShadowsocksServiceCallback;
import com.github.shadowsocks.aidl.TrafficStats;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowsocksServiceCallbackStub extends IShadowsocksServiceCallback.Stub {
    public final ShadowsocksConnection service;

    public ShadowsocksServiceCallbackStub(ShadowsocksConnection service) {
        this.service = service;
        // Registers this object under the descriptor, so that an in-process queryLocalInterface
        // with that name returns it directly instead of a proxy.
        attachInterface(this, "com.github.shadowsocks.aidl.IShadowsocksServiceCallback");
    }

    @Override
    public final void stateChanged(int s, String profileName, String m) {
        VpnStateListener vpnStateListener = this.service.callback;
        if (vpnStateListener == null) {
            return;
        }
        this.service.handler.post(new DeferredAction2(vpnStateListener, s, profileName, m));
    }

    @Override
    public final void trafficUpdated(long profileId, TrafficStats stats) {
        Intrinsics.checkNotNullParameter(stats, "stats");
        VpnStateListener vpnStateListener = this.service.callback;
        if (vpnStateListener == null) {
            return;
        }
        this.service.handler.post(() -> Intrinsics.checkNotNullParameter(stats, "$stats"));
    }

    @Override
    public final void trafficPersisted(long profileId) {
        VpnStateListener vpnStateListener = this.service.callback;
        if (vpnStateListener == null) {
            return;
        }
        this.service.handler.post(new TrafficPersistedRunnable(vpnStateListener, profileId));
    }
}
