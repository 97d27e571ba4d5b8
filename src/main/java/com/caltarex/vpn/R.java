package com.caltarex.vpn;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ad_server = 0x7f07007d;
        public static final int adblock_server = 0x7f07007e;
        public static final int ae_server = 0x7f07007f;
        public static final int al_server = 0x7f070080;
        public static final int am_server = 0x7f070081;
        public static final int ar_server = 0x7f070086;
        public static final int at_server = 0x7f070087;
        public static final int au_server = 0x7f070088;
        public static final int az_server = 0x7f07008b;
        public static final int ba_server = 0x7f07008c;
        public static final int be_server = 0x7f07008d;
        public static final int bg_server = 0x7f070613;
        public static final int br_server = 0x7f070614;
        public static final int ca_server = 0x7f070615;
        public static final int ch_server = 0x7f070616;
        public static final int cl_server = 0x7f070617;
        public static final int co_server = 0x7f070618;
        public static final int cr_server = 0x7f070619;
        public static final int cy_server = 0x7f0700c3;
        public static final int cz_server = 0x7f0700c4;
        public static final int de_server = 0x7f0700c5;
        public static final int default_server = 0x7f0700c6;
        public static final int dk_server = 0x7f0700cc;
        public static final int dz_server = 0x7f0700cd;
        public static final int ec_server = 0x7f0700ce;
        public static final int ee_server = 0x7f0700cf;
        public static final int es_server = 0x7f0700d0;
        public static final int fi_server = 0x7f0700d1;
        public static final int fr_server = 0x7f0700d2;
        public static final int gb_server = 0x7f0700d3;
        public static final int gr_server = 0x7f0700d6;
        public static final int hk_server = 0x7f0700d7;
        public static final int hr_server = 0x7f0700d8;
        public static final int hu_server = 0x7f0700d9;
        public static final int ic_subscription_star_diamond = 0x7f0701b7;
        public static final int ic_subscription_star_ellipse = 0x7f0701b8;
        public static final int id_server = 0x7f07061a;
        public static final int ie_server = 0x7f07061b;
        public static final int il_server = 0x7f07061c;
        public static final int im_server = 0x7f07061d;
        public static final int img_aloha = 0x7f07061e;
        public static final int img_browser = 0x7f07061f;
        public static final int img_grass = 0x7f070620;
        public static final int img_rocket = 0x7f070621;
        public static final int img_sky = 0x7f070622;
        public static final int img_space = 0x7f070623;
        public static final int img_vpn = 0x7f070624;
        public static final int in_server = 0x7f070625;
        public static final int is_server = 0x7f070626;
        public static final int it_server = 0x7f070627;
        public static final int jp_server = 0x7f070628;
        public static final int ke_server = 0x7f070629;
        public static final int kr_server = 0x7f07062a;
        public static final int kz_server = 0x7f07062b;
        public static final int lt_server = 0x7f07062c;
        public static final int lu_server = 0x7f07062d;
        public static final int lv_server = 0x7f07062e;
        public static final int md_server = 0x7f07062f;
        public static final int mk_server = 0x7f070630;
        public static final int mt_server = 0x7f070631;
        public static final int mx_server = 0x7f070632;
        public static final int my_server = 0x7f07024e;
        public static final int ng_server = 0x7f070633;
        public static final int nl_server = 0x7f070634;
        public static final int no_server = 0x7f070635;
        public static final int p2p_server = 0x7f070636;
        public static final int pa_server = 0x7f070637;
        public static final int pe_server = 0x7f070638;
        public static final int ph_server = 0x7f070639;
        public static final int pl_server = 0x7f07063a;
        public static final int premium_server = 0x7f07063b;
        public static final int pt_server = 0x7f07063c;
        public static final int ro_server = 0x7f07063d;
        public static final int rs_server = 0x7f07063e;
        public static final int ru_server = 0x7f07063f;
        public static final int se_server = 0x7f070640;
        public static final int sg_server = 0x7f070641;
        public static final int si_server = 0x7f070642;
        public static final int sk_server = 0x7f070643;
        public static final int th_server = 0x7f070644;
        public static final int tor_server = 0x7f070645;
        public static final int tr_server = 0x7f070646;
        public static final int tw_server = 0x7f070647;
        public static final int ua_server = 0x7f070648;
        public static final int us_server = 0x7f070649;
        public static final int uy_server = 0x7f07064a;
        public static final int vn_server = 0x7f07064b;
        public static final int za_server = 0x7f07064c;
        public static final int bd_server = 0x7f070660;
        public static final int eg_server = 0x7f070661;
        public static final int gt_server = 0x7f070662;
        public static final int kh_server = 0x7f070663;
        public static final int ly_server = 0x7f070664;
        public static final int ma_server = 0x7f070665;
        public static final int mm_server = 0x7f070666;
        public static final int np_server = 0x7f070667;
        public static final int pk_server = 0x7f070668;
        public static final int pr_server = 0x7f070669;
        public static final int tn_server = 0x7f07066a;
    }

    public static final class layout {
        public static final int activity_vpn_main = 0x7f0b001c;
        public static final int fragment_buy_subscription = 0x7f0b00d2;
        public static final int fragment_privacy_settings = 0x7f0b00d3;
        public static final int fragment_profile_settings = 0x7f0b0041;
        public static final int fragment_select_vpn_server = 0x7f0b0044;
        public static final int fragment_settings = 0x7f0b0045;
        public static final int fragment_vpn = 0x7f0b0046;
        public static final int list_item_premium_advantage = 0x7f0b0049;
    }

    public static final class anim {
        public static final int subscription_star_blinking = 0x7f010032;
    }

    public static final class string {
        public static final int about_link = 0x7f12001c;
        public static final int notification_channel_privacy_updates = 0x7f12062d;
        public static final int default_web_client_id = 0x7f12014b;
        public static final int firebase_database_url = 0x7f12025e;
        public static final int gcm_defaultSenderId = 0x7f120267;
        public static final int google_api_key = 0x7f120269;
        public static final int google_app_id = 0x7f12026a;
        public static final int google_crash_reporting_api_key = 0x7f12026b;
        public static final int google_storage_bucket = 0x7f12026c;
        public static final int policy_link = 0x7f1203fe;
        public static final int project_id = 0x7f1204ac;
        public static final int terms_link = 0x7f1205cd;
        public static final int vpn_app_name = 0x7f120611;
        public static final int vpn_select_server_title = 0x7f12062a;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_background = 0x7f0e0001;
        public static final int ic_launcher_foreground = 0x7f0e0002;
        public static final int ic_launcher_round = 0x7f0e0003;
    }

    public static final class id {
        public static final int aboutItem = 0x7f080022;
        public static final int action_global_buySubscriptionFragment = 0x7f080053;
        public static final int action_global_nav_graph_profile_login = 0x7f080054;
        public static final int action_global_profileSettingsFragment = 0x7f080366;
        public static final int action_global_toNavGraphModal = 0x7f080367;
        public static final int action_settingsFragment_to_feedbackFragment = 0x7f080061;
        public static final int action_settingsFragment_to_vpnSettingsFragment = 0x7f080062;
        public static final int action_vpnMainFragment_to_selectServerFragment = 0x7f080066;
        public static final int action_vpnMainFragment_to_settingsFragment = 0x7f080067;
        public static final int autoRenewableInfoLabel = 0x7f080087;
        public static final int avatar = 0x7f080088;
        public static final int avatarPremiumBadge = 0x7f080368;
        public static final int bannerContainer = 0x7f080369;
        public static final int bannerIcon = 0x7f08036a;
        public static final int bannerTitle = 0x7f080095;
        public static final int bottomBarrier = 0x7f08009b;
        public static final int buttonsBarrier = 0x7f08036b;
        public static final int buttonsGuideline = 0x7f08036c;
        public static final int buySubscriptionButton = 0x7f0800ad;
        public static final int buySubscriptionFragment = 0x7f08036d;
        public static final int changeServerButton = 0x7f0800bc;
        public static final int connectButton = 0x7f0800cf;
        public static final int connectingDots = 0x7f0800d0;
        public static final int connectionStatusContainer = 0x7f08036e;
        public static final int connectionStatusLabel = 0x7f0800d2;
        public static final int contentLoadingProgressBar = 0x7f08036f;
        public static final int crashReportingSetting = 0x7f0800e3;
        public static final int currentIp = 0x7f080370;
        public static final int currentIpIcon = 0x7f0800e7;
        public static final int currentServerContainer = 0x7f0800e8;
        public static final int currentServerEmojiIcon = 0x7f080371;
        public static final int currentServerImageIcon = 0x7f080372;
        public static final int currentServerTitle = 0x7f080373;
        public static final int disconnectButton = 0x7f080109;
        public static final int email = 0x7f08011b;
        public static final int errorRetryButton = 0x7f080139;
        public static final int errorSubtitleTextView = 0x7f08013a;
        public static final int errorTitleTextView = 0x7f08013b;
        public static final int fadingEdgeScrollView = 0x7f080130;
        public static final int feedbackFragment = 0x7f080374;
        public static final int getBrowserBanner = 0x7f080148;
        public static final int headerBackground = 0x7f080152;
        public static final int headerConstraintLayout = 0x7f080153;
        public static final int helpItem = 0x7f080159;
        public static final int image = 0x7f08017f;
        public static final int imageBackground = 0x7f080375;
        public static final int imageForeground = 0x7f080376;
        public static final int ipLabel = 0x7f080184;
        public static final int list = 0x7f080377;
        public static final int loadingErrorLayout = 0x7f080198;
        public static final int logOutButton = 0x7f08019a;
        public static final int nav_graph_vpn = 0x7f0801e9;
        public static final int navigationController = 0x7f080210;
        public static final int optOutSetting = 0x7f080378;
        public static final int premiumItem = 0x7f08021d;
        public static final int premiumItemSeparator = 0x7f08021e;
        public static final int privacyItem = 0x7f080220;
        public static final int privacyPolicyItem = 0x7f080221;
        public static final int profileItem = 0x7f080222;
        public static final int profileSettingsFragment = 0x7f080224;
        public static final int progressBar = 0x7f080379;
        public static final int rateUsItem = 0x7f08037a;
        public static final int recyclerView = 0x7f08022f;
        public static final int resendVerificationInclude = 0x7f080234;
        public static final int resetPasswordButton = 0x7f080236;
        public static final int restorePremiumButton = 0x7f080237;
        public static final int rocketImageView = 0x7f08023d;
        public static final int rootContainer = 0x7f08023e;
        public static final int roundedCornersView = 0x7f080241;
        public static final int scrollView = 0x7f08024c;
        public static final int selectServerFragment = 0x7f08037b;
        public static final int settingsButton = 0x7f08037c;
        public static final int settingsFragment = 0x7f080276;
        public static final int socials = 0x7f080290;
        public static final int spaceImageView = 0x7f08037d;
        public static final int starImage1 = 0x7f0802a1;
        public static final int starImage2 = 0x7f0802a2;
        public static final int starImage3 = 0x7f0802a3;
        public static final int starImage4 = 0x7f0802a4;
        public static final int starImage5 = 0x7f08037e;
        public static final int subscriptionStatus = 0x7f0802b1;
        public static final int termsItem = 0x7f0802c5;
        public static final int toolbarLayout = 0x7f0802ec;
        public static final int upgradePromoBanner = 0x7f0802ff;
        public static final int uxImprovementSetting = 0x7f080302;
        public static final int vpnFeatures = 0x7f080311;
        public static final int vpnItemTitle = 0x7f080312;
        public static final int vpnMainFragment = 0x7f080313;
        public static final int vpnSettingsFragment = 0x7f080314;
        public static final int richSnackbarContainer = 0x7f08039a;
        public static final int container = 0x7f08037f;
        public static final int advantagesList = 0x7f08039b;
        public static final int alohaBanner = 0x7f08039c;
        public static final int contentContainer = 0x7f08039d;
        public static final int decorationView = 0x7f08039e;
        public static final int footerView = 0x7f08039f;
        public static final int socialLinks = 0x7f0803a0;
        public static final int subscriptionCard = 0x7f0803a1;
        public static final int upgradeBanner = 0x7f0803a2;
    }

    public static final class navigation {
        public static final int nav_graph_vpn = 0x7f0f0009;
    }
}
