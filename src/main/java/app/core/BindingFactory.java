package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The binder of the privacy settings screen: PrivacySettingsBinding::bind.
 */
public final class BindingFactory implements Function1<View, PrivacySettingsBinding> {
    public static final BindingFactory BINDER = new BindingFactory();

    @Override
    public final PrivacySettingsBinding invoke(View view) {
        return PrivacySettingsBinding.bind(view);
    }
}
