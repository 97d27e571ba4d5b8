package com.caltarex.component.scaffold;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int scaffold_content_margin_top = 2131100507;
        public static int scaffold_content_text_view_max_width = 2131100508;
        public static int scaffold_header_background_height = 2131100509;
        public static int scaffold_header_illustration_size = 2131100510;
    }

    public static final class id {
        public static int bottomButtonsContainer = 2131231627;
        public static int buttonsLayout = 2131231628;
        public static int closeScreenButton = 2131231629;
        public static int contentLayout = 2131231630;
        public static int description = 2131230980;
        public static int headerBackground = 2131231058;
        public static int headerPattern = 2131231631;
        public static int illustrationImageView = 2131231632;
        public static int image = 2131231103;
        public static int scrollView = 2131231308;
        public static int title = 2131231516;
        public static int toolbarBackgroundView = 2131231633;
        public static int toolbarLayout = 2131231468;
        public static int toolbarSeparatorView = 2131231634;
        public static int toolbarTitle = 2131231635;
    }

    public static final class layout {
        public static int fragment_promo_scaffold = 2131427549;
        public static int fragment_styled_header_scrolling_scaffold = 2131427550;
    }
}
