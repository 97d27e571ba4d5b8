package com.caltarex.profile.settings;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int bg_avatar = 2131166806;

        public static final int bg_profile_header_background_not_verified = 2131165354;

        public static final int bg_profile_header_background_premium = 2131165355;

        public static final int bg_profile_header_background_standard = 2131165356;

        public static final int bg_profile_settings_overlay = 2131165340;

        public static final int ic_profile_user_premium_badge = 2131166807;
    }
}
