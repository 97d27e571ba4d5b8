package com.caltarex.settings.core;

/**
 * Type of the class a SettingItemView's settingIndicatorVisibilityProvider attribute names.
 */
public interface SettingIndicatorProvider {
}
