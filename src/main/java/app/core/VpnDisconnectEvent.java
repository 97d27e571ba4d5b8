/*
 * Builds the VpnDisconnect analytics event for one ended session: each constructor argument goes
 * into an insertion-ordered map under a fixed key, and getParameters returns that map. Times, byte
 * and packet counts and ping are stored as the given longs, and server details and config as their
 * String.valueOf text.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * VPN disconnection event: the traffic statistics of the session that ended.
 */
public final class VpnDisconnectEvent implements AnalyticsEvent {
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public VpnDisconnectEvent(boolean isActive, long averagePing, long sessionStartTime, long sessionEndTime, long bytesReceived, long bytesSent, long packetsReceived, long packetsSent, long durationMs, VpnConnectionKind networkType, ServerDetails details, long selectedServerIndex, ConnectionConfig config, String vpnServerId, String hostname) {
        parameters.put("isActive", isActive);
        parameters.put("averagePing", averagePing);
        parameters.put("sessionStartTime", sessionStartTime);
        parameters.put("sessionEndTime", sessionEndTime);
        parameters.put("bytesReceived", bytesReceived);
        parameters.put("bytesSent", bytesSent);
        parameters.put("packetsReceived", packetsReceived);
        parameters.put("packetsSent", packetsSent);
        parameters.put("durationMs", durationMs);
        // networkType must not be null because its state name is read, while a null details or
        // config is stored as "null".
        parameters.put("networkType", networkType.getStateName());
        parameters.put("serverDetails", String.valueOf(details));
        parameters.put("selectedServerIndex", selectedServerIndex);
        parameters.put("config", String.valueOf(config));
        parameters.put("vpnServerId", vpnServerId);
        parameters.put("hostname", hostname);
    }

    @Override
    public String getEventName() {
        return "VpnDisconnect";
    }

    @Override
    public Map<String, Object> getParameters() {
        // This is the event's own mutable map, not a copy, so a caller's changes show in the
        // event.
        return parameters;
    }
}
