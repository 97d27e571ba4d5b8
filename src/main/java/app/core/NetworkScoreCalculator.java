/*
 * Rates network capabilities, giving unmetered and temporarily unmetered networks a fixed score
 * and leaving all others to Cj.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkScoreCalculator extends Cj {

    public NetworkScoreCalculator(Context context, ConnectivityManager connectivityManager) {
        super(context, connectivityManager);
    }

    @Override
    public final int scoreCapabilities(NetworkCapabilities capabilities) {
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        // Either unmetered flag yields 2 directly; a metered network gets whatever the parent
        // scoreCapabilities returns.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) || capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED) ? 2 : super.scoreCapabilities(capabilities);
    }
}
