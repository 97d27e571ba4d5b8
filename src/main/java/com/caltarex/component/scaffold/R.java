package com.caltarex.component.scaffold;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int scaffold_content_margin_top = 2131166031;
        public static int scaffold_content_text_view_max_width = 2131166032;
        public static int scaffold_header_background_height = 2131166033;
        public static int scaffold_header_illustration_size = 2131166034;
    }

    public static final class id {
        public static int bottomButtonsContainer = 2131296422;
        public static int buttonsLayout = 2131296441;
        public static int closeScreenButton = 2131296473;
        public static int contentLayout = 2131296498;
        public static int description = 2131296535;
        public static int headerBackground = 2131296637;
        public static int headerPattern = 2131296642;
        public static int illustrationImageView = 2131296666;
        public static int image = 2131296667;
        public static int scrollView = 2131296945;
        public static int title = 2131297097;
        public static int toolbarBackgroundView = 2131297105;
        public static int toolbarLayout = 2131297106;
        public static int toolbarSeparatorView = 2131297107;
        public static int toolbarTitle = 2131297108;
    }

    public static final class layout {
        public static int fragment_promo_scaffold = 2131492940;
        public static int fragment_styled_header_scrolling_scaffold = 2131492946;
    }
}
