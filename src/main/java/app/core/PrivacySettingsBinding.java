/*
 * Binds the privacy settings layout's root LinearLayout to typed references to its setting rows
 * and list. bind looks up each required child by ID in a fixed order and fails with the missing
 * view's resource name. The private constructor also exposes the UX-improvement and
 * crash-reporting rows under the opt-out aliases, which PrivacyStateCollector turns off after an
 * opt-out.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarex.settings.core.view.SettingItemView;
import com.caltarex.vpn.R;

/**
 * View binding of the privacy settings layout fragment_privacy_settings.
 */
public final class PrivacySettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SettingItemView crashReportingSetting;
    public final SettingItemView optOutSetting;
    public final RecyclerView recyclerView;
    public final SettingItemView uxImprovementSetting;
    /**
     * The two switches an analytics opt-out turns off: the UX-improvement and the crash-reporting
     * settings.
     */
    public final SettingItemView primaryOptOutSwitch;
    public final SettingItemView secondaryOptOutSwitch;

    private PrivacySettingsBinding(LinearLayout rootView, SettingItemView crashReportingSetting, SettingItemView optOutSetting, RecyclerView recyclerView, SettingItemView uxImprovementSetting) {
        this.rootView = rootView;
        this.crashReportingSetting = crashReportingSetting;
        this.optOutSetting = optOutSetting;
        this.recyclerView = recyclerView;
        this.uxImprovementSetting = uxImprovementSetting;
        // These are aliases, not new views: primaryOptOutSwitch is the same object as
        // uxImprovementSetting, so checking one also checks the other.
        this.primaryOptOutSwitch = uxImprovementSetting;
        this.secondaryOptOutSwitch = crashReportingSetting;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PrivacySettingsBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the ID that
        // was not found; only a complete set of views reaches the return.
        missingId:
        {
            id = R.id.crashReportingSetting;
            SettingItemView crashReportingSetting = ViewBindings.findChildViewById(rootView, id);
            if (crashReportingSetting == null) break missingId;
            id = R.id.optOutSetting;
            SettingItemView optOutSetting = ViewBindings.findChildViewById(rootView, id);
            if (optOutSetting == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.uxImprovementSetting;
            SettingItemView uxImprovementSetting = ViewBindings.findChildViewById(rootView, id);
            if (uxImprovementSetting == null) break missingId;
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new PrivacySettingsBinding((LinearLayout) rootView, crashReportingSetting, optOutSetting, recyclerView, uxImprovementSetting);
        }
        // This is reached only through a break; getResourceName turns the numeric ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
