package app.core;

/**
 * Merged label: kind 1 = Facebook sign-in method, kind 4 = cellular and 5 = Wi-Fi network.
 */
public final class MonthlyReason implements SignInAction, VpnConnectionKind {
    public final int kind;

    public MonthlyReason(int kind) {
        this.kind = kind;
    }

    @Override
    public String getStateName() {
        switch (kind) {
            case 1:
                return "facebook";
            case 4:
                return "cellular";
            default:
                return "wifi";
        }
    }
}
