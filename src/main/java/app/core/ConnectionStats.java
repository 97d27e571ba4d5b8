package app.core;

/**
 * Looked up from Koin by VpnMainActivity; implemented by DefaultVpnServices.
 */
public interface ConnectionStats {
}
