package app.core;

/** MunityVpnService.Companion: the service has no companion members the callers use. */
public final class MunityVpnServiceCompanion {
}
