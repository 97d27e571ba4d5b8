package app.core;

import com.caltarex.settings.core.SettingIndicatorProvider;

/**
 * Checks the indicator-visibility provider named in a SettingItemView's XML.
 */
public final class ProviderValidator {
    private ProviderValidator() {
    }

    public static void validateProvider(SettingIndicatorProvider provider) {
        KotlinIntrinsics.checkNotNullParameter(provider, "provider");
    }
}
