package com.github.shadowsocks.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the shadowsocks library's AIDL interface IShadowsocksServiceCallback (the app's
 * ShadowsocksServiceCallbackStub is its stub). The service stand-in runs in the app's process, so
 * only the local binder is served.
 */
public interface IShadowsocksServiceCallback extends IInterface {
    String DESCRIPTOR = "com.github.shadowsocks.aidl.IShadowsocksServiceCallback";

    void stateChanged(int state, String profileName, String msg);

    void trafficUpdated(long profileId, TrafficStats stats);

    void trafficPersisted(long profileId);

    abstract class Stub extends Binder implements IShadowsocksServiceCallback {
        public static IShadowsocksServiceCallback asInterface(IBinder binder) {
            return binder == null ? null : (IShadowsocksServiceCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
