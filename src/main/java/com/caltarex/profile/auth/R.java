package com.caltarex.profile.auth;

public final class R {
   private R() {
   }

   public static final class dimen {
      public static final int fragment_create_profile_offer_image_width = 2131099817;
      public static final int social_auth_button_text_size = 2131100511;
   }

   public static final class drawable {
      public static final int img_create_profile = 2131166797;
      public static final int img_profile_welcome = 2131165655;
      public static final int img_verify_email = 2131166798;
   }

   public static final class id {
      public static final int OAuthEmailRequestFragment = 2131230740;
      public static final int action_loginFragment_to_OAuthEmailRequestFragment = 2131230808;
      public static final int action_loginFragment_to_facebookAuthFragment = 2131230809;
      public static final int action_loginFragment_to_profilePasswordRecoveryFragment = 2131230810;
      public static final int action_profilePasswordRecoveryFragment_to_loginFragment = 2131230816;
      public static final int action_signUpFragment_to_createPasswordFragment = 2131230819;
      public static final int action_signUpFragment_to_nav_graph_profile_login = 2131230820;
      public static final int action_welcomeFragment_to_OAuthEmailRequestFragment = 2131230824;
      public static final int action_welcomeFragment_to_facebookAuthFragment = 2131230825;
      public static final int action_welcomeFragment_to_nav_graph_profile_login = 2131230826;
      public static final int action_welcomeFragment_to_signUpFragment = 2131230827;
      public static final int buttonNegative = 2131230889;
      public static final int buttonPositive = 2131230891;
      public static final int container = 2131231615;
      public static final int continueButton = 2131230948;
      public static final int createPasswordFragment = 2131230949;
      public static final int description = 2131230980;
      public static final int errorLabel = 2131231012;
      public static final int facebookAuthFragment = 2131231616;
      public static final int forgotPasswordButton = 2131231043;
      public static final int goToLoginButton = 2131231051;
      public static final int hideExpiredTokenLayoutButton = 2131231066;
      public static final int image = 2131231103;
      public static final int imageView = 2131231086;
      public static final int inputEmail = 2131231117;
      public static final int inputLayoutEmail = 2131231119;
      public static final int inputLayoutPassword = 2131231122;
      public static final int inputPassword = 2131231125;
      public static final int lengthCheckIndicator = 2131231617;
      public static final int loginButton = 2131231131;
      public static final int loginFragment = 2131231132;
      public static final int loginOptionsLabel = 2131231618;
      public static final int loginWithEmailButton = 2131231134;
      public static final int loginWithFacebookButton = 2131231135;
      public static final int loginWithGoogleButton = 2131231136;
      public static final int modalWindowContainer = 2131231172;
      public static final int nav_graph_profile_login = 2131231207;
      public static final int nav_graph_profile_signup = 2131231208;
      public static final int numberLetterCheckIndicator = 2131231232;
      public static final int passwordStrengthIndicator = 2131231619;
      public static final int passwordStrengthLabel = 2131231249;
      public static final int profilePasswordRecoveryFragment = 2131231267;
      public static final int recoverButton = 2131231277;
      public static final int resendVerificationButton = 2131231283;
      public static final int resendVerificationLayout = 2131231285;
      public static final int separatorEnd = 2131231344;
      public static final int separatorStart = 2131231345;
      public static final int signUpButton = 2131231360;
      public static final int signUpFragment = 2131231361;
      public static final int signUpOptionsLabel = 2131231620;
      public static final int signUpWithEmailButton = 2131231363;
      public static final int signUpWithFacebookButton = 2131231364;
      public static final int signUpWithGoogleButton = 2131231365;
      public static final int termsLabel = 2131231430;
      public static final int textView = 2131231442;
      public static final int title = 2131231516;
      public static final int tokenExpiredBannerSeparator = 2131231462;
      public static final int tokenExpiredImageView = 2131231463;
      public static final int tokenExpiredInclude = 2131231464;
      public static final int tokenExpiredLayout = 2131231465;
      public static final int tokenExpiredTextView = 2131231466;
      public static final int toolbarLayout = 2131231468;
      public static final int uppercaseCheckIndicator = 2131231488;
      public static final int welcomeDescription = 2131231509;
      public static final int welcomeFragment = 2131231510;
      public static final int welcomeImageView = 2131231511;
      public static final int welcomeTitle = 2131231512;
      public static final int action_loginFragment_to_nav_graph_enter_2fa_code = 2131231639;
      public static final int action_welcomeFragment_to_nav_graph_enter_2fa_code = 2131231640;
      public static final int clearPasswordButton = 2131230918;
      public static final int content = 2131231641;
      public static final int placeholderLayout = 2131231651;
      public static final int placeholderView = 2131231904;
      public static final int tokenExpiredBanner = 2131231905;
   }

   public static final class layout {
      public static final int fragment_create_profile_offer = 2131427385;
      public static final int fragment_oauth_email_request = 2131427540;
      public static final int fragment_profile_create_password = 2131427541;
      public static final int fragment_profile_login = 2131427542;
      public static final int fragment_profile_password_recovery = 2131427392;
      public static final int fragment_profile_sign_up = 2131427394;
      public static final int fragment_profile_welcome = 2131427543;
      public static final int view_token_expired_banner = 2131427509;
      public static final int view_verify_email_banner = 2131427544;
   }

   public static final class navigation {
      public static final int nav_graph_profile_login = 2131689482;
      public static final int nav_graph_profile_signup = 2131689483;
   }

   public static final class string {
      public static final int facebook_label = 2131886645;
      public static final int facebook_app_id = 2131887731;
      public static final int facebook_redirect_uri = 2131887732;
      public static final int facebook_oauth_dialog_url = 2131887733;
      public static final int facebook_graph_url = 2131887734;
      public static final int profile_api_endpoint = 2131887310;
      public static final int profile_manage_devices_url = 2131887227;
      public static final int server_client_id = 2131887320;
   }

   public static final class style {
      public static final int ThirdPartyLoginButton = 2131952490;
   }
}
