package com.caltarex.qr;

public final class R {
    private R() {
    }

    public static final class id {
        public static int barCodeView = 2131230870;
        public static int containerFrameLayout = 2131230942;
        public static int maskView = 2131231169;
        public static int nav_graph_qr_code_reader = 2131231245;
        public static int qrCodeFragment = 2131231338;
        public static int qrCodePreview = 2131231339;
        public static int scanQrCodeTitle = 2131231372;
        public static int toolbar = 2131231523;
        public static int richSnackbarContainer = 2131231642;
    }

    public static final class layout {
        public static int dialog_scan_qr_code = 2131427380;
        public static int fragment_qr_code_reader = 2131427402;
    }

    public static final class navigation {
        public static int nav_graph_qr_code_reader = 2131689480;
    }

    public static final class drawable {
        public static int mask_view_background = 2131166815;
    }
}
