package com.caltarex.component.vpnfeature;

public final class R {

    public static final class id {
        public static int vpnFeatureIcon = 2131231560;
        public static int vpnFeatureLayout = 2131231561;
        public static int vpnFeatureName = 2131231562;
    }

    public static final class layout {
        public static int list_item_vpn_feature = 2131427416;
    }

    private R() {
    }
}
