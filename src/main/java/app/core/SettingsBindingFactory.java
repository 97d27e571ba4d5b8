/*
 * A function wrapper around FragmentSettingsBinding.bind, so code that expects a Function1 of View
 * can take the settings binder.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The binder of the settings hub: FragmentSettingsBinding::bind.
 */
public final class SettingsBindingFactory implements Function1<View, FragmentSettingsBinding> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final SettingsBindingFactory BINDER = new SettingsBindingFactory();

    @Override
    public final FragmentSettingsBinding invoke(View view) {
        return FragmentSettingsBinding.bind(view);
    }
}
