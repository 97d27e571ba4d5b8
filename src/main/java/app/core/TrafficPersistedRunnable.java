package app.core;

/**
 * What the shadowsocks service callback posts when a profile's traffic is saved: the listener
 * (the provider) takes no action on it.
 */
public final class TrafficPersistedRunnable implements Runnable {
    public TrafficPersistedRunnable(VpnStateListener listener, long profileId) {
    }

    @Override
    public void run() {
    }
}
