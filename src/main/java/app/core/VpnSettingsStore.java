package app.core;

/**
 * The VPN settings data store that VpnSettingsHolder looks up from the service locator; the holder
 * calls no member of it.
 */
public final class VpnSettingsStore {
}
