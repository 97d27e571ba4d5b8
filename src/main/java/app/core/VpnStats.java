package app.core;

/**
 * Traffic statistics of one VPN session, reported once in a disconnect event.
 */
public final class VpnStats {
    public boolean reported;
    public String sessionToken;
    public long startTime;
    public long endTime;
    public long bytesReceived;
    public long bytesSent;
    public long packetsReceived;
    public long packetsSent;
    public long duration;
    public boolean isActive;
    public long pingMs;
}
