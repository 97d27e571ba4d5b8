package app.core;

/**
 * Merged label of the triggers a VPN connection can start from (kinds 11 to 16).
 */
public final class ScreenRoute implements ScreenTarget {
    public final int kind;

    public ScreenRoute(int kind) {
        this.kind = kind;
    }

    @Override
    public String getStateName() {
        switch (kind) {
            case 11:
                return "addressBar";
            case 12:
                return "reconnectionWorker";
            case 13:
                return "noInternetDialogRetry";
            case 14:
                return "resumeSafeDownloadDialog";
            case 15:
                return "settingsChangeServer";
            default:
                return "VPN Auto start";
        }
    }
}
