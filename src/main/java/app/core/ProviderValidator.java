package app.core;

import com.caltarex.settings.core.SettingIndicatorProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the indicator-visibility provider named in a SettingItemView's XML.
 */
public final class ProviderValidator {
    private ProviderValidator() {
    }

    public static void validateProvider(SettingIndicatorProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }
}
