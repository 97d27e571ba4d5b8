package com.caltarex.vpncore;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_fastest_premium_server = 2131166804;
        public static final int ic_fastest_server = 2131166805;
    }

    public static final class id {
        public static final int emojiIcon = 2131231005;
        public static final int imageIcon = 2131231085;
        public static final int selectIcon = 2131231626;
        public static final int title = 2131231516;
    }

    public static final class layout {
        public static final int list_item_vpn_server = 2131427405;
    }
}
