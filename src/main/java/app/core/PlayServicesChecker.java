package app.core;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Tells whether Google Play Services can be used on this device.
 */
public final class PlayServicesChecker {
    public static boolean isAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.requireContext()) == ConnectionResult.SUCCESS;
    }
}
