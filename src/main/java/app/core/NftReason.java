package app.core;

/**
 * Merged label: kind 0 = e-mail and 1 = Google sign-in methods, kind 4 = no network.
 */
public final class NftReason implements SignInAction, VpnConnectionKind {
    public final int kind;

    public NftReason(int kind) {
        this.kind = kind;
    }

    @Override
    public String getStateName() {
        switch (kind) {
            case 0:
                return "email";
            case 1:
                return "google";
            default:
                return "none";
        }
    }
}
