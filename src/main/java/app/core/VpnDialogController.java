package app.core;

/** Shows the VPN profile's premium dialog through its launcher (a DialogLauncher). */
public final class VpnDialogController {
    public Object dialogLauncher;
}
