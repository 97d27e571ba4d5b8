/*
 * Gathers VPN-related dependencies once, at construction. It resolves the config repository and
 * the VPN settings store from the application's service locator, gets the shared
 * VpnConfigurationManager from its companion, and keeps the repository and the manager in fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VpnSettingsHolder {
    public final ConfigRepository configService;

    public final VpnConfigurationManager vpnConfigurationManager;

    public VpnSettingsHolder() {
        this.configService = (ConfigRepository) ((ServiceLocator) ApplicationHolder.getInstance().locator).registry.resolve(TypeKeyFactory.keyFor(ConfigRepository.class), null);

        VpnSettingsStore vpnSettingsDataStore = (VpnSettingsStore) ((ServiceLocator) ApplicationHolder.getInstance().locator).registry.resolve(TypeKeyFactory.keyFor(VpnSettingsStore.class), null);

        PrivacyPreferences privacyPreferences = PrivacyPreferences.INSTANCE;

        VpnConfigurationManager.Companion.getClass();
        VpnConfigurationManager value = VpnConfigurationManager.Companion.getInstance();

        // Throws if either value is null, before the manager field is assigned.
        Intrinsics.checkNotNullParameter(privacyPreferences, "privacyPreferences");
        Intrinsics.checkNotNullParameter(value, "vpnConfigurationManager");

        this.vpnConfigurationManager = value;
    }
}
