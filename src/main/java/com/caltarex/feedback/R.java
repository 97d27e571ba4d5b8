package com.caltarex.feedback;

public final class R {
    private R() {
    }

    public static final class id {
        public static int inputEmail = 2131231117;
        public static int inputFeedback = 2131231118;
        public static int inputLayoutEmail = 2131231119;
        public static int inputLayoutFeedback = 2131231120;
        public static int inputLayoutName = 2131231121;
        public static int inputLayoutSubject = 2131231123;
        public static int inputName = 2131231124;
        public static int inputSubject = 2131231126;
        public static int input_layout_phone = 2131231127;
        public static int sendFeedbackButton = 2131231397;
        public static int settingsContainer = 2131231407;
        public static int secondPageContainer = 2131231335;
    }

    public static final class layout {
        public static int fragment_feedback = 2131427391;
    }
}
