package com.github.shadowsocks.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the shadowsocks library's AIDL interface IShadowsocksService, the binder the
 * service hands out for the action com.github.shadowsocks.SERVICE: register/unregister a
 * callback, and removeListener (stop the traffic updates to a callback). Local binder only (the
 * stand-in runs in the app's process).
 */
public interface IShadowsocksService extends IInterface {
    String DESCRIPTOR = "com.github.shadowsocks.aidl.IShadowsocksService";

    void registerCallback(IShadowsocksServiceCallback cb) throws RemoteException;

    void unregisterCallback(IShadowsocksServiceCallback cb) throws RemoteException;

    void removeListener(IShadowsocksServiceCallback cb) throws RemoteException;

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
