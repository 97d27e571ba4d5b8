package app.core;

/**
 * The server details a VPN connection event carries.
 */
public final class ServerDetails {
}
