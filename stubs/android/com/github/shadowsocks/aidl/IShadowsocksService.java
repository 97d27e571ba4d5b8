package com.github.shadowsocks.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the shadowsocks library's AIDL interface IShadowsocksService, the binder the
 * service hands out for the action com.github.shadowsocks.SERVICE: register/unregister a
 * callback. Local binder only (the stand-in runs in the app's process).
 */
public interface IShadowsocksService extends IInterface {
    String DESCRIPTOR = "com.github.shadowsocks.aidl.IShadowsocksService";

    void registerCallback(IShadowsocksServiceCallback cb);

    void unregisterCallback(IShadowsocksServiceCallback cb);

    abstract class Stub extends Binder implements IShadowsocksService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IShadowsocksService asInterface(IBinder binder) {
            return binder == null ? null : (IShadowsocksService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
