package app.core;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.caltarex.vpn.VpnMainActivity;

/**
 * Told of every destination change of the main activity's navigation controller.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final VpnMainActivity activity;

    public DestinationChangedListener(VpnMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // A snackbar belongs to the screen it was shown on.
        BillingController snackbarController = this.activity.snackbarController;
        if (snackbarController != null) {
            snackbarController.hideSnackbar(false);
        }
    }
}
