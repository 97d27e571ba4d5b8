/*
 * A plain holder of the five views of a setting row, set once in the constructor. It has no root
 * view and does no lookup of its own. The caller finds each view and passes them in this order:
 * description, icon, indicator, switch, title.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.caltarex.settings.core.view.SettingsSwitch;

/**
 * The views of view_setting_item that a SettingItemView works with.
 */
public final class SettingItemBinding {
    public final TextView settingDescription;
    public final AppCompatImageView settingIcon;
    public final ImageView settingIndicator;
    public final SettingsSwitch settingSwitch;
    public final AppCompatTextView settingTitle;

    public SettingItemBinding(TextView settingDescription, AppCompatImageView settingIcon, ImageView settingIndicator, SettingsSwitch settingSwitch, AppCompatTextView settingTitle) {
        this.settingDescription = settingDescription;
        this.settingIcon = settingIcon;
        this.settingIndicator = settingIndicator;
        this.settingSwitch = settingSwitch;
        this.settingTitle = settingTitle;
    }
}
