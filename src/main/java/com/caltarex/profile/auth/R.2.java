package com.caltarex.profile.auth;

public final class R {

    private R() {}

    public static final class dimen {
        public static int fragment_create_profile_offer_image_width = 2131165357;
        public static int social_auth_button_text_size = 2131166037;
    }

    public static final class id {
        public static int OAuthEmailRequestFragment = 2131296263;
        public static int action_loginFragment_to_OAuthEmailRequestFragment = 2131296332;
        public static int action_loginFragment_to_facebookAuthFragment = 2131296333;
        public static int action_loginFragment_to_nav_graph_enter_2fa_code = 2131296334;
        public static int action_loginFragment_to_profilePasswordRecoveryFragment = 2131296335;
        public static int action_profilePasswordRecoveryFragment_to_loginFragment = 2131296343;
        public static int action_signUpFragment_to_createPasswordFragment = 2131296346;
        public static int action_signUpFragment_to_nav_graph_profile_login = 2131296347;
        public static int action_welcomeFragment_to_OAuthEmailRequestFragment = 2131296351;
        public static int action_welcomeFragment_to_facebookAuthFragment = 2131296352;
        public static int action_welcomeFragment_to_nav_graph_enter_2fa_code = 2131296353;
        public static int action_welcomeFragment_to_nav_graph_profile_login = 2131296354;
        public static int action_welcomeFragment_to_signUpFragment = 2131296355;
        public static int buttonNegative = 2131296434;
        public static int buttonPositive = 2131296436;
        public static int clearPasswordButton = 2131296466;
        public static int container = 2131296495;
        public static int content = 2131296497;
        public static int continueButton = 2131296503;
        public static int createPasswordFragment = 2131296516;
        public static int description = 2131296535;
        public static int errorLabel = 2131296586;
        public static int facebookAuthFragment = 2131296597;
        public static int forgotPasswordButton = 2131296621;
        public static int goToLoginButton = 2131296629;
        public static int image = 2131296667;
        public static int inputEmail = 2131296682;
        public static int inputLayoutEmail = 2131296684;
        public static int inputLayoutPassword = 2131296687;
        public static int inputPassword = 2131296689;
        public static int lengthCheckIndicator = 2131296709;
        public static int loginButton = 2131296722;
        public static int loginFragment = 2131296723;
        public static int loginOptionsLabel = 2131296724;
        public static int loginWithEmailButton = 2131296725;
        public static int loginWithFacebookButton = 2131296726;
        public static int loginWithGoogleButton = 2131296727;
        public static int modalWindowContainer = 2131296767;
        public static int nav_graph_profile_login = 2131296807;
        public static int nav_graph_profile_signup = 2131296808;
        public static int numberLetterCheckIndicator = 2131296842;
        public static int passwordStrengthIndicator = 2131296871;
        public static int passwordStrengthLabel = 2131296872;
        public static int profilePasswordRecoveryFragment = 2131296898;
        public static int recoverButton = 2131296911;
        public static int separatorEnd = 2131296967;
        public static int separatorStart = 2131296968;
        public static int signUpButton = 2131296990;
        public static int signUpFragment = 2131296991;
        public static int signUpOptionsLabel = 2131296992;
        public static int signUpWithEmailButton = 2131296993;
        public static int signUpWithFacebookButton = 2131296994;
        public static int signUpWithGoogleButton = 2131296995;
        public static int termsLabel = 2131297067;
        public static int title = 2131297097;
        public static int tokenExpiredBannerSeparator = 2131297102;
        public static int tokenExpiredInclude = 2131297103;
        public static int uppercaseCheckIndicator = 2131297132;
        public static int welcomeDescription = 2131297158;
        public static int welcomeFragment = 2131297159;
        public static int welcomeImageView = 2131297160;
        public static int welcomeTitle = 2131297161;
    }

    public static final class layout {
        public static int fragment_create_profile_offer = 2131492924;
        public static int fragment_oauth_email_request = 2131492931;
        public static int fragment_profile_create_password = 2131492934;
        public static int fragment_profile_login = 2131492935;
        public static int fragment_profile_password_recovery = 2131492936;
        public static int fragment_profile_sign_up = 2131492938;
        public static int fragment_profile_welcome = 2131492939;
        public static int view_token_expired_banner = 2131493066;
        public static int view_verify_email_banner = 2131493070;
    }

    public static final class navigation {
        public static int nav_graph_profile_login = 2131755014;
        public static int nav_graph_profile_signup = 2131755015;
    }

    public static final class string {
        public static int facebook_label = 2131952256;
        public static int profile_manage_devices_url = 2131952980;
        public static int server_client_id = 2131953126;
    }

    public static final class style {
        public static int ThirdPartyLoginButton = 2132018070;
    }
}
