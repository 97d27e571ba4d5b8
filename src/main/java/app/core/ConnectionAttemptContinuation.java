/*
 * Coroutine body that first adds one to the persisted successful-connection count. Then, if the
 * shared VpnAnalyticsManager holds a start timestamp, a config and a server id, it works out the
 * time since that start. It passes that value, together with host, port, network type and a
 * protocol-specific notifier, to state.connector.connect. Afterwards it clears the manager's
 * pending duration and flag and stores this run's timestamp as lastTimestamp.
 */
package app.core;

import com.caltarex.core.application.ApplicationType;
import com.caltarex.core.network.InternetConnectionType;
import com.caltarex.vpnclient.VpnConfiguration;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KProperty;

public final class ConnectionAttemptContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnAnalyticsManager state;
    public final long timestamp;

    public ConnectionAttemptContinuation(VpnAnalyticsManager state, long currentTimestamp, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.timestamp = currentTimestamp;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation, then runs its body
        // with Unit as the resumed value.
        return ((ConnectionAttemptContinuation) this.create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConnectionAttemptContinuation(this.state, this.timestamp, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is touched.
        ResultKt.throwOnFailure(result);
        VpnAnalyticsManager state = this.state;
        VpnPreferences vpnPreferences = state.vpnPreferences;
        KProperty[] properties = VpnPreferences.properties;
        KProperty property = properties[5];
        Preference preference = VpnPreferences.successfulConnectionsCountPreference;
        // The counter stored under property index 5 is read, incremented and written back. This
        // happens before every null check, so it counts even when the method returns early; for
        // example, 4 becomes 5.
        long successfulConnections = ((Number) preference.get(vpnPreferences, property)).longValue() + 1L;
        preference.set(vpnPreferences, properties[5], successfulConnections);
        Long startTimestamp = state.startTimestamp;
        UnitValue unit = UnitValue.UNIT;
        // Without a start timestamp no elapsed time can be derived, so only the counter changes.
        if (startTimestamp != null) {
            long start = startTimestamp;
            ConnectionConfig config = state.config;
            if (config == null) {
                return unit;
            }

            String serverId = state.serverId;
            if (serverId == null) {
                return unit;
            }

            long timestamp = this.timestamp;
            // Elapsed value since the stored start; for example, start 1000 and timestamp 1350
            // give 350.
            long pingValue = timestamp - start;
            VpnConfiguration vpnConfiguration = config.vpnConfiguration;
            String host = vpnConfiguration.host;
            InternetConnectionType connectionType = (InternetConnectionType) ((NetworkConnectionMonitor) state.networkMonitor).connectionType.getValue();
            VpnNotifier vpnNotifier = new VpnNotifier(18);
            boolean isReconnect = state.isReconnect;
            long pendingDuration = state.pendingDuration;
            VpnNotifierBase protocolNotifier;
            // Only these two protocols are handled; any other one throws after the counter has
            // already been incremented.
            switch (config.protocol) {
                case SHADOWSOCKS:
                    protocolNotifier = new VpnNotifier(20);
                    break;
                case MUNITY:
                    protocolNotifier = new MunityNotifier(19);
                    break;
                default:
                    throw new UnsupportedProtocolException();
            }

            ApplicationType applicationType = ApplicationType.BROWSER;
            ConnectionOptions connectionOptions = state.connectionOptions;
            state.connector.connect(host, vpnConfiguration.port, "", connectionType, vpnNotifier, serverId, isReconnect, config.option, pendingDuration, protocolNotifier, pingValue, true, 0L, false, connectionOptions);
            // Pending duration and flag are cleared only after connect returns, so a throw from it
            // leaves them set.
            state.pendingDuration = 0;
            state.isPending = false;
            state.lastTimestamp = new Long(timestamp);
            return unit;
        }

        return unit;
    }
}
