package app.core;

/**
 * One VPN feature of the privacy screen: its title, description and illustration.
 */
public class VpnFeatureInfo {
    public final int titleRes;
    public final int descriptionRes;
    public final int iconRes;

    public VpnFeatureInfo(int titleRes, int descriptionRes, int iconRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
    }
}
