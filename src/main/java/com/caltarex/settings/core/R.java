package com.caltarex.settings.core;

public final class R {
    private R() {}

    public static final class attr {
        public static final int aboutSettingIcon = 2130903042;

        public static final int aboutSettingText = 2130903043;

        public static final int settingDescription = 2130904591;

        public static final int settingIndicatorVisibilityProvider = 2130904592;

        public static final int settingShowSwitch = 2130904593;

        public static final int settingSwitchAutomatic = 2130904594;

        public static final int settingTitle = 2130904595;

        public static final int settingTitleColor = 2130904596;
        public static final int settingIcon = 2130904607;
        public static final int settingIconTint = 2130904608;
    }

    public static final class drawable {
        public static final int img_social_facebook = 2131166799;

        public static final int img_social_instagram = 2131166800;

        public static final int img_social_reddit = 2131166801;

        public static final int img_social_twitter = 2131166802;

        public static final int img_social_youtube = 2131166803;
    }

    public static final class id {
        public static final int facebookButton = 2131231021;

        public static final int highlightLayout = 2131231068;

        public static final int icon = 2131231094;

        public static final int iconImageView = 2131231074;

        public static final int indicatorImageView = 2131231092;

        public static final int instagramButton = 2131231621;

        public static final int redditButton = 2131231281;

        public static final int settingGroupLayout = 2131231346;

        public static final int settingIndicator = 2131231347;

        public static final int shortcutImage = 2131231354;

        public static final int shortcutLayout = 2131231355;

        public static final int shortcutTitle = 2131231356;

        public static final int subtitleTextView = 2131231622;

        public static final int switchCompat = 2131231623;

        public static final int textDescription = 2131231434;

        public static final int textPrimary = 2131231437;

        public static final int title = 2131231516;

        public static final int titleTextView = 2131231459;

        public static final int twitterButton = 2131231482;

        public static final int versionLabel = 2131231624;

        public static final int youtubeButton = 2131231625;
        public static final int settingDescription = 2131231660;
        public static final int settingIcon = 2131231661;
        public static final int settingSwitch = 2131231662;
        public static final int settingTitle = 2131231663;
        public static final int space = 2131231439;
    }

    public static final class layout {
        public static final int list_item_settings_group = 2131427545;

        public static final int view_about_setting_item = 2131427495;

        public static final int view_setting_item = 2131427504;

        public static final int view_settings_footer = 2131427505;

        public static final int view_shortcut = 2131427546;
    }

    public static final class string {
        public static final int social_app_deeplink_facebook = 2131887511;

        public static final int social_url_facebook = 2131887512;

        public static final int social_url_instagram = 2131887513;

        public static final int social_url_reddit = 2131887514;

        public static final int social_url_twitter = 2131887515;

        public static final int social_url_youtube = 2131887516;
    }

    public static final class styleable {
        public static final int[] AboutSettingItemView = new int[]{
            2130903042, 2130903043
        };

        public static final int AboutSettingItemView_aboutSettingIcon = 0;

        public static final int AboutSettingItemView_aboutSettingText = 1;

        public static final int[] SettingItemView = new int[]{
            2130904591, 2130904592, 2130904593, 2130904594, 2130904595, 2130904596, 2130904607, 2130904608
        };

        public static final int SettingItemView_settingDescription = 0;

        public static final int SettingItemView_settingIndicatorVisibilityProvider = 1;

        public static final int SettingItemView_settingShowSwitch = 2;

        public static final int SettingItemView_settingSwitchAutomatic = 3;

        public static final int SettingItemView_settingTitle = 4;

        public static final int SettingItemView_settingTitleColor = 5;
        public static final int SettingItemView_settingIcon = 6;
        public static final int SettingItemView_settingIconTint = 7;
    }
}
