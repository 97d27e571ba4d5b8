/*
 * Receives broadcasts, reads the active network from ConnectivityManager and publishes whether it
 * is connected into the static networkState LiveData shared by every instance. A value is set only
 * when it differs from the current one, so repeated broadcasts with the same state do not emit
 * again. A missing manager or no active network counts as disconnected, while an exception during
 * the read of the network state counts as connected.
 */
package com.caltarex.shadowsocks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import unnamed.Intrinsics;
import unnamed.MutableLiveData;

public final class NetworkReceiver extends BroadcastReceiver {
    private static final String NETWORK_BROADCAST_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final Companion Companion = new Companion();
    /**
     * Starts with no value; because it is static, it outlives any single receiver instance.
     */
    public static final MutableLiveData<Boolean> networkState = new MutableLiveData<>();

    public static final class Companion {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // Stays null if the service lookup throws or returns something other than a
        // ConnectivityManager.
        ConnectivityManager connectivityManager = null;
        try {
            Object systemService = applicationContext.getSystemService("connectivity");
            ConnectivityManager systemManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            if (systemManager != null) {
                connectivityManager = systemManager;
            }
        } catch (Exception e) {
            // No connectivity manager: treated as disconnected below.
        }
        // Starting at true is what makes a failure inside the next block count as connected.
        boolean isConnected = true;
        try {
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    isConnected = activeNetworkInfo.isConnected();
                } else {
                    isConnected = false;
                }
            } else {
                isConnected = false;
            }
        } catch (Exception e) {
            // The state can't be read: keep assuming a connection.
        }
        if (isConnected) {
            MutableLiveData<Boolean> mutableLiveData = networkState;
            Object data = mutableLiveData.mData;
            // An unset LiveData is read as null, so the first broadcast always sets a value.
            Object currentValue = data != LiveData.NOT_SET ? data : null;
            if (!Intrinsics.areEqual(currentValue, Boolean.TRUE)) {
                mutableLiveData.j(Boolean.TRUE);
                return;
            }
            return;
        }
        // Example: no active network gives isConnected false, and the value is set to FALSE unless
        // it already is FALSE.
        MutableLiveData<Boolean> mutableLiveData2 = networkState;
        Object data = mutableLiveData2.mData;
        Object currentValue = data != LiveData.NOT_SET ? data : null;
        if (!Intrinsics.areEqual(currentValue, Boolean.FALSE)) {
            mutableLiveData2.j(Boolean.FALSE);
        }
    }
}
