package com.caltarex.component.vpnfeature;

public final class R {

    public static final class id {
        public static int vpnFeatureIcon = 2131231560;
        public static int vpnFeatureLayout = 2131231561;
        public static int vpnFeatureName = 2131231562;
        public static int featureDescription = 2131231025;
        public static int featureImageView = 2131231026;
        public static int featureName = 2131231638;
        public static int freeFeatureLabel = 2131231045;
        public static int okButton = 2131231234;
    }

    public static final class layout {
        public static int list_item_vpn_feature = 2131427416;
        public static int dialog_vpn_feature = 2131427382;
    }

    private R() {
    }

    public static final class drawable {
        public static int ic_vpn_feature_bandwidth = 2131166808;
        public static int ic_vpn_feature_dataselling = 2131166809;
        public static int ic_vpn_feature_dns = 2131166810;
        public static int ic_vpn_feature_encrypted = 2131166811;
        public static int ic_vpn_feature_logs = 2131166812;
        public static int ic_vpn_feature_tracking = 2131166813;
        public static int ic_vpn_feature_traffic = 2131166814;
    }
}
