/*
 * Builds the VpnConnect analytics event: the constructor puts each argument into an
 * insertion-ordered map under a fixed key, and getParameters hands that map out. Server details
 * and config are stored as their String.valueOf text, and networkType and screen as their state
 * names.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * VPN connection event: the server, the network, the settings and the screen it started from.
 */
public final class VpnConnectRequest implements AnalyticsEvent {
    /**
     * LinkedHashMap keeps keys in the order they are put, so the parameters come out in
     * constructor order.
     */
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public VpnConnectRequest(String vpnServerId, long timestamp, boolean isFirstConnection, boolean isServerPingSelectionEnabled, boolean isUserSessionActive, boolean isPhoneRotationEnabled, long durationSeconds, ServerDetails details, long selectedServerIndex, String hostname, String region, VpnConnectionKind networkType, ConnectionConfig config, ScreenTarget screen) {
        parameters.put("vpnServerId", vpnServerId);
        parameters.put("timestamp", timestamp);
        parameters.put("isFirstConnection", isFirstConnection);
        parameters.put("isServerPingSelectionEnabled", isServerPingSelectionEnabled);
        parameters.put("isUserSessionActive", isUserSessionActive);
        parameters.put("isPhoneRotationEnabled", isPhoneRotationEnabled);
        parameters.put("durationSeconds", durationSeconds);
        parameters.put("serverDetails", String.valueOf(details));
        parameters.put("selectedServerIndex", selectedServerIndex);
        parameters.put("hostname", hostname);
        parameters.put("region", region);
        // networkType and screen are dereferenced, so a null for either throws
        // NullPointerException, while a null details or config above is stored as the text "null".
        parameters.put("networkType", networkType.getStateName());
        parameters.put("config", String.valueOf(config));
        parameters.put("screen", screen.getStateName());
    }

    @Override
    public String getEventName() {
        return "VpnConnect";
    }

    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }
}
