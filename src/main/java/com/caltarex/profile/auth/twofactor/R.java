package com.caltarex.profile.auth.twofactor;

public final class R {
  private R() {}

  public static final class id {
    public static int action_authenticatorAppsFragment_to_authenticatorPrivateKeyFragment = 2131230776;

    public static int action_authenticatorPrivateKeyFragment_to_enterConfirmationCodeFragment = 2131230777;

    public static int action_enterAuthenticatorCodeFragment_to_enterBackupCodeFragment = 2131230788;

    public static int action_enterConfirmationCodeFragment_to_saveBackupCodeFragment = 2131230789;

    public static int action_enterPasswordFragment_to_authenticatorAppsFragment = 2131230790;

    public static int action_profile2FAPromoFragment_to_nav_graph_enable_2fa = 2131230805;

    public static int action_profile2FAPromoFragment_to_nav_graph_enable_2fa_with_confirmation = 2131230806;

    public static int authenticatorAppsFragment = 2131230846;

    public static int authenticatorPrivateKeyFragment = 2131230847;

    public static int authyButton = 2131230848;

    public static int backupCode = 2131230857;

    public static int backupCodeInput = 2131230858;

    public static int backupCodeView = 2131230859;

    public static int buttonNegative = 2131230889;

    public static int buttonPositive = 2131230891;

    public static int clearPasswordButton = 2131230918;

    public static int confirmButton = 2131230932;

    public static int confirmationCheckBox = 2131230934;

    public static int constraintLayout = 2131230940;

    public static int continueButton = 2131230948;

    public static int coolDownZeroScreen = 2131230950;

    public static int description = 2131230980;

    public static int doneButton = 2131230998;

    public static int duoAuthenticatorButton = 2131231008;

    public static int enterAuthenticatorCodeFragment = 2131231027;

    public static int enterBackupCodeFragment = 2131231028;

    public static int enterConfirmationCodeFragment = 2131231029;

    public static int enterPasswordFragment = 2131231030;

    public static int exportKeyButton = 2131231042;

    public static int generateNewCodeButton = 2131231067;

    public static int googleAuthenticatorButton = 2131231073;

    public static int image = 2131231103;

    public static int inputCodeView = 2131231116;

    public static int inputLayoutPassword = 2131231122;

    public static int inputPassword = 2131231125;

    public static int microsoftAuthenticatorButton = 2131231200;

    public static int nav_graph_backup_code = 2131231237;

    public static int nav_graph_enable_2fa = 2131231238;

    public static int nav_graph_enable_2fa_with_confirmation = 2131231239;

    public static int nav_graph_enable_2fa_with_promo = 2131231240;

    public static int nav_graph_enter_2fa_code = 2131231241;

    public static int numberInputView = 2131231276;
    public static int actionButton = 2131230771;
    public static int Alobar = 2131231906;

    public static int emailNotificationView = 2131231907;

    public static int emailNotificationText = 2131231908;

    public static int privateKey = 2131231327;

    public static int profile2FAPromoFragment = 2131231328;

    public static int qrCode = 2131231337;

    public static int regenerateBackupCodeFragment = 2131231348;

    public static int saveBackupCodeFragment = 2131231367;

    public static int tabsLayout = 2131231476;

    public static int title = 2131231516;

    public static int toolbar = 2131231523;

    public static int useBackupCodeButton = 2131231545;

    public static int useVerificationCodeButton = 2131231547;

    public static int warningLayout = 2131231567;
  }

  public static final class layout {
    public static int fragment_authenticator_apps = 2131427383;

    public static int fragment_authenticator_private_key = 2131427384;

    public static int fragment_enter_authenticator_code = 2131427387;

    public static int fragment_enter_backup_code = 2131427388;

    public static int fragment_enter_confirmation_code = 2131427389;

    public static int fragment_enter_password = 2131427390;

    public static int fragment_profile_2fa_promo = 2131427395;

    public static int fragment_regenerate_backup_code = 2131427403;

    public static int fragment_save_backup_code = 2131427404;
  }

  public static final class string {
    public static int twofactor_error_wrong_password = 2131887735;

    public static int twofactor_error_wrong_code = 2131887736;

    public static int twofactor_error_request_failed = 2131887737;

    public static int twofactor_no_app_to_open = 2131887738;

    public static int profile_confirmation_verification_code_sent_to_email = 2131887740;
  }

  public static final class navigation {
    public static int nav_graph_backup_code = 2131689472;

    public static int nav_graph_enable_2fa = 2131689473;

    public static int nav_graph_enable_2fa_with_confirmation = 2131689474;

    public static int nav_graph_enable_2fa_with_promo = 2131689475;

    public static int nav_graph_enter_2fa_code = 2131689476;
  }
}
