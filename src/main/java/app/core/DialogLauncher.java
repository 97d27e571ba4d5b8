package app.core;

import androidx.fragment.app.FragmentActivity;

import com.caltarex.purchases.core.data.PremiumEntryPoint;

/** Opens a premium dialog from an activity for the given entry point. */
public interface DialogLauncher {
    void launch(FragmentActivity activity, PremiumEntryPoint entryPoint);
}
