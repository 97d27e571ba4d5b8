/*
 * Turns sign-up, sign-in, generic and VPN connection events into event objects and hands each to
 * one analytics client through send(..., false). Switch statements map auth and connection types
 * to SignInAction or VpnConnectionKind values, and any unmatched constant throws
 * UnknownAuthTypeException. trackVpnConnection needs resolveScreen to turn the screen name into a
 * ScreenTarget before it sends anything. It also changes the VpnStats object passed to it: setting
 * its reported flag keeps those numbers from being sent a second time.
 */
package app.core;

import com.caltarex.core.network.InternetConnectionType;
import com.caltarex.profile.core.ProfileLogger;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    public final AnalyticsClient analytics;
    /**
     * Holds the same object as analytics, so sending through either field reaches one client.
     */
    public final AnalyticsClient logger;

    // Every variant uses the same analytics client.
    public AnalyticsTracker(int variant) {
        analytics = AnalyticsFactory.create();
        logger = analytics;
    }

    /**
     * Maps the auth type to an action and sends it in a TrackingTask whose second argument is 0.
     * trackSignIn uses the same mapping with 1, so the events the two methods build differ only in
     * that number.
     */
    public void trackSignUp(ProfileLogger.AuthType authType) {
        Intrinsics.checkNotNullParameter(authType, "authType");
        SignInAction kind;
        switch (authType) {
            case GOOGLE:
                kind = new NftReason(1);
                break;
            case FACEBOOK:
                kind = new MonthlyReason(1);
                break;
            case EMAIL:
                // GOOGLE and EMAIL both map to NftReason and differ only in the argument 1 or 0.
                kind = new NftReason(0);
                break;
            default:
                throw new UnknownAuthTypeException();
        }
        analytics.send(new TrackingTask(kind, 0), false);
    }

    public void trackSignIn(ProfileLogger.AuthType authType) {
        Intrinsics.checkNotNullParameter(authType, "authType");
        SignInAction kind;
        switch (authType) {
            case GOOGLE:
                kind = new NftReason(1);
                break;
            case FACEBOOK:
                kind = new MonthlyReason(1);
                break;
            case EMAIL:
                kind = new NftReason(0);
                break;
            default:
                throw new UnknownAuthTypeException();
        }
        analytics.send(new TrackingTask(kind, 1), false);
    }

    /**
     * Returns null for a null string, for any name not listed and for serverInvalidation. Matching
     * is exact and case-sensitive, so "Settings" gives null. Example: "addressBar" yields
     * ScreenRoute(11) and "vpnPopup" yields VpnNotifier(12).
     */
    public static ScreenTarget resolveScreen(String string) {
        ScreenTarget screen = null;
        // This check is needed because a switch on a null String throws NullPointerException.
        if (string != null) {
            switch (string) {
                case "noInternetDialogRetry":
                    screen = new ScreenRoute(13);
                    break;
                case "resumeSafeDownloadDialog":
                    screen = new ScreenRoute(14);
                    break;
                case "serverInvalidation":
                    // Not tracked.
                    break;
                case "settingsChangeServer":
                    screen = new ScreenRoute(15);
                    break;
                case "reconnectionWorker":
                    screen = new ScreenRoute(12);
                    break;
                case "addressBar":
                    screen = new ScreenRoute(11);
                    break;
                case "vpnErrorDialogRetry":
                    screen = new VpnNotifier(13);
                    break;
                case "VPN Auto start":
                    screen = new ScreenRoute(16);
                    break;
                case "reconnectAfterPhoneWideSettingChanged":
                    screen = new VpnNotifier(14);
                    break;
                case "settings":
                    screen = new VpnNotifier(15);
                    break;
                case "vpnPopup":
                    screen = new VpnNotifier(12);
                    break;
                case "vpnAppMainScreenButton":
                    screen = new VpnNotifier(16);
                    break;
                case "walletMainScreen":
                    screen = new VpnNotifier(17);
                    break;
            }
        }
        return screen;
    }

    public void trackEvent(EventPayload event) {
        // Wraps the payload in a KeyDerivation with the argument 13 and sends it at once; the
        // event is not checked for null here.
        analytics.send(new KeyDerivation(event, 13), false);
    }

    /**
     * Sends a connect event and, when this is not the first connection, at most one disconnect
     * event built from vpnStats. Only vpnServerId and connectionType are checked for null;
     * vpnStats, config and details may be null.
     */
    public void trackVpnConnection(String vpnServerId,
                                   String hostname,
                                   String region,
                                   InternetConnectionType connectionType,
                                   ConnectionConfig config,
                                   String screenName,
                                   boolean isUserSessionActive,
                                   boolean isPhoneRotationEnabled,
                                   long durationSeconds,
                                   ServerDetails details,
                                   long selectedServerIndex,
                                   boolean isServerPingSelectionEnabled,
                                   long timestamp,
                                   boolean isFirstConnection,
                                   VpnStats vpnStats) {
        VpnDisconnectEvent disconnectEvent;
        Intrinsics.checkNotNullParameter(vpnServerId, "vpnServerId");
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        // This return and the next both come before the connection-type switch. A null hostname
        // therefore sends nothing and throws nothing, whatever the connection type.
        if (hostname == null) {
            return;
        }
        ScreenTarget resolvedScreen = resolveScreen(screenName);
        // Example: screenName "serverInvalidation" resolves to null, so the method returns here
        // without sending the connect event.
        if (resolvedScreen == null) {
            return;
        }
        VpnConnectionKind networkType;
        // WIFI maps to MonthlyReason(5), CELLULAR to MonthlyReason(4) and NONE to NftReason(4).
        // The same networkType object goes into both the connect and the disconnect event.
        switch (connectionType) {
            case WIFI:
                networkType = new MonthlyReason(5);
                break;
            case CELLULAR:
                networkType = new MonthlyReason(4);
                break;
            case NONE:
                networkType = new NftReason(4);
                break;
            default:
                throw new UnknownAuthTypeException();
        }
        VpnConnectRequest connectEvent = new VpnConnectRequest(vpnServerId, timestamp, isFirstConnection, isServerPingSelectionEnabled, isUserSessionActive, isPhoneRotationEnabled, durationSeconds, details, selectedServerIndex, hostname, region, networkType, config, resolvedScreen);
        analytics.send(connectEvent, false);
        // A first connection never produces a disconnect event, and neither does a null vpnStats.
        if (!isFirstConnection && vpnStats != null) {
            // Stats that were already reported, or that have no session token, yield no disconnect
            // event.
            if (vpnStats.reported || vpnStats.sessionToken == null) {
                disconnectEvent = null;
            } else {
                long sessionStartTime = vpnStats.startTime;
                long sessionEndTime = vpnStats.endTime;
                long bytesReceived = vpnStats.bytesReceived;
                long bytesSent = vpnStats.bytesSent;
                long packetsReceived = vpnStats.packetsReceived;
                long packetsSent = vpnStats.packetsSent;
                long durationMs = vpnStats.duration;
                boolean isActive = vpnStats.isActive;
                long averagePing = vpnStats.pingMs;
                // Copies the counters out of vpnStats. The event reuses the networkType, details,
                // index, config, server id and hostname that went into the connect event.
                disconnectEvent = new VpnDisconnectEvent(isActive,
                        averagePing,
                        sessionStartTime,
                        sessionEndTime,
                        bytesReceived,
                        bytesSent,
                        packetsReceived,
                        packetsSent,
                        durationMs,
                        networkType,
                        details,
                        selectedServerIndex,
                        config,
                        vpnServerId,
                        hostname);
                // The stats are reported only once.
                vpnStats.reported = true;
            }
            // disconnectEvent is null on the reported or token-less path, so this guard skips the
            // send there.
            if (disconnectEvent != null) {
                analytics.send(disconnectEvent, false);
            }
        }
    }
}
