package app.core;

/**
 * A row of the privacy screen's feature list: the feature with its large illustration (for the
 * info dialog) and its small one (for the row).
 */
public final class FeatureItem extends VpnFeatureInfo {
    public final int smallIconRes;

    public FeatureItem(int titleRes, int descriptionRes, int iconRes, int smallIconRes) {
        super(titleRes, descriptionRes, iconRes);
        this.smallIconRes = smallIconRes;
    }
}
