package com.caltarex.profile.settings;

public final class R {
   private R() {}

   public static final class drawable {
      public static int bg_avatar = 2131165329;
      public static int bg_profile_header_background_not_verified = 2131165339;
      public static int bg_profile_header_background_premium = 2131165340;
      public static int bg_profile_header_background_standard = 2131165341;
      public static int bg_profile_settings_overlay = 2131165342;
      public static int ic_profile_user_premium_badge = 2131165572;
   }
}
