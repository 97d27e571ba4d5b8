package com.caltarex.component.dialog;

public final class R {

    private R() {}

    public static final class id {
        public static final int dialogMessage = 2131230975;
        public static final int dialogTitle = 2131230976;
        public static final int editText = 2131231000;
        public static final int progress = 2131231332;
        public static final int progressBar = 2131231609;
        public static final int subtitle = 2131231471;
        public static final int textInputLayout = 2131231436;
        public static final int title = 2131231516;
        public static final int button = 2131230886;
        public static final int caption = 2131231636;
        public static final int imageView = 2131231086;
        public static final int message = 2131231637;
    }

    public static final class layout {
        public static final int dialog_progress = 2131427379;
        public static final int dialog_progress_indeterminate = 2131427547;
        public static final int dialog_simple_text_input = 2131427381;
        public static final int view_material_dialog_custom_title = 2131427503;
        public static final int view_about_dialog = 2131427551;
    }
}
