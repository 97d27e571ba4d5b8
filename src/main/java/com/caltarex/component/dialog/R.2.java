package com.caltarex.component.dialog;

public final class R {

    public static final class id {
        public static int button = 2131296431;
        public static int caption = 2131296447;
        public static int dialogMessage = 2131296541;
        public static int dialogTitle = 2131296542;
        public static int editText = 2131296569;
        public static int imageView = 2131296673;
        public static int message = 2131296763;
        public static int progress = 2131296900;
        public static int progressBar = 2131296901;
        public static int subtitle = 2131297040;
        public static int textInputLayout = 2131297073;
        public static int title = 2131297097;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_progress = 2131492914;
        public static int dialog_progress_indeterminate = 2131492915;
        public static int dialog_simple_text_input = 2131492917;
        public static int view_about_dialog = 2131493040;
        public static int view_material_dialog_custom_title = 2131493052;

        private layout() {
        }
    }

    private R() {
    }
}
