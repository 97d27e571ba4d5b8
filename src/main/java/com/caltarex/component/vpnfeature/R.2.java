package com.caltarex.component.vpnfeature;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int dialog_vpn_feature = 2131427382;
        public static final int list_item_vpn_feature = 2131427404;
    }

    public static final class drawable {
        public static final int ic_vpn_feature_bandwidth = 2131165611;
        public static final int ic_vpn_feature_dataselling = 2131165612;
        public static final int ic_vpn_feature_dns = 2131165613;
        public static final int ic_vpn_feature_encrypted = 2131165614;
        public static final int ic_vpn_feature_logs = 2131165615;
        public static final int ic_vpn_feature_tracking = 2131165616;
        public static final int ic_vpn_feature_traffic = 2131165617;
    }

    public static final class id {
        public static final int featureDescription = 2131231025;
        public static final int featureImageView = 2131231026;
        public static final int featureName = 2131231027;
        public static final int freeFeatureLabel = 2131231045;
        public static final int okButton = 2131231234;
        public static final int vpnFeatureIcon = 2131231502;
        public static final int vpnFeatureLayout = 2131231503;
        public static final int vpnFeatureName = 2131231504;
    }
}
