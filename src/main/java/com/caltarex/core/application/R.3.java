package com.caltarex.core.application;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int fade_in = 2130771996;

    public static int fade_out = 2130771997;

    public static int fragment_enter = 2130771998;

    public static int fragment_exit = 2130771999;

    public static int fragment_exit_no_alpha = 2130772000;

    public static int fragment_pop_enter = 2130772002;

    public static int fragment_pop_enter_no_alpha = 2130772003;

    public static int fragment_pop_exit = 2130772004;
  }

  public static final class attr {
    public static int navigationBarColorBackgroundBrowserDark = 2130969578;

    public static int navigationBarColorBackgroundBrowserLight = 2130969579;

    public static int navigationBarColorBackgroundDark = 2130969580;

    public static int navigationBarColorBackgroundLight = 2130969581;
  }

  public static final class id {
    public static int autoInsetsContent = 2131296391;

    public static int navigationController = 2131296813;

    public static int toolbar = 2131297104;
  }

  public static final class integer {
    public static int fragment_initial_keyboard_delay = 2131361800;

    public static int fragment_transition_duration = 2131361801;
  }

  public static final class string {
    public static int api_endpoint = 2131951786;

    public static int api_endpoint_assistant = 2131951787;

    public static int new_api_endpoint = 2131952622;

    public static int non_translatable_language_code_arabic = 2131952633;

    public static int non_translatable_language_code_catalan = 2131952634;

    public static int non_translatable_language_code_chinese_simplified = 2131952635;

    public static int non_translatable_language_code_chinese_traditional = 2131952636;

    public static int non_translatable_language_code_croatian = 2131952637;

    public static int non_translatable_language_code_czech = 2131952638;

    public static int non_translatable_language_code_danish = 2131952639;

    public static int non_translatable_language_code_dutch = 2131952640;

    public static int non_translatable_language_code_english = 2131952641;

    public static int non_translatable_language_code_finnish = 2131952642;

    public static int non_translatable_language_code_french = 2131952643;

    public static int non_translatable_language_code_german = 2131952644;

    public static int non_translatable_language_code_greek = 2131952645;

    public static int non_translatable_language_code_hebrew = 2131952646;

    public static int non_translatable_language_code_hindi = 2131952647;

    public static int non_translatable_language_code_hungarian = 2131952648;

    public static int non_translatable_language_code_indonesian = 2131952649;

    public static int non_translatable_language_code_italian = 2131952650;

    public static int non_translatable_language_code_japanese = 2131952651;

    public static int non_translatable_language_code_korean = 2131952652;

    public static int non_translatable_language_code_malay = 2131952653;

    public static int non_translatable_language_code_norwegian = 2131952654;

    public static int non_translatable_language_code_persian = 2131952655;

    public static int non_translatable_language_code_polish = 2131952656;

    public static int non_translatable_language_code_portuguese = 2131952657;

    public static int non_translatable_language_code_romanian = 2131952658;

    public static int non_translatable_language_code_russian = 2131952659;

    public static int non_translatable_language_code_slovak = 2131952660;

    public static int non_translatable_language_code_spanish = 2131952661;

    public static int non_translatable_language_code_swedish = 2131952662;

    public static int non_translatable_language_code_thai = 2131952663;

    public static int non_translatable_language_code_turkish = 2131952664;

    public static int non_translatable_language_code_ukrainian = 2131952665;

    public static int non_translatable_language_code_vietnamese = 2131952666;

    public static int non_translatable_language_name_arabic = 2131952667;

    public static int non_translatable_language_name_catalan = 2131952668;

    public static int non_translatable_language_name_chinese_simplified = 2131952669;

    public static int non_translatable_language_name_chinese_traditional = 2131952670;

    public static int non_translatable_language_name_croatian = 2131952671;

    public static int non_translatable_language_name_czech = 2131952672;

    public static int non_translatable_language_name_danish = 2131952673;

    public static int non_translatable_language_name_dutch = 2131952674;

    public static int non_translatable_language_name_english = 2131952675;

    public static int non_translatable_language_name_finnish = 2131952676;

    public static int non_translatable_language_name_french = 2131952677;

    public static int non_translatable_language_name_german = 2131952678;

    public static int non_translatable_language_name_greek = 2131952679;

    public static int non_translatable_language_name_hebrew = 2131952680;

    public static int non_translatable_language_name_hindi = 2131952681;

    public static int non_translatable_language_name_hungarian = 2131952682;

    public static int non_translatable_language_name_indonesian = 2131952683;

    public static int non_translatable_language_name_italian = 2131952684;

    public static int non_translatable_language_name_japanese = 2131952685;

    public static int non_translatable_language_name_korean = 2131952686;

    public static int non_translatable_language_name_malay = 2131952687;

    public static int non_translatable_language_name_norwegian = 2131952688;

    public static int non_translatable_language_name_persian = 2131952689;

    public static int non_translatable_language_name_polish = 2131952690;

    public static int non_translatable_language_name_portuguese = 2131952691;

    public static int non_translatable_language_name_romanian = 2131952692;

    public static int non_translatable_language_name_russian = 2131952693;

    public static int non_translatable_language_name_slovak = 2131952694;

    public static int non_translatable_language_name_spanish = 2131952695;

    public static int non_translatable_language_name_swedish = 2131952696;

    public static int non_translatable_language_name_thai = 2131952697;

    public static int non_translatable_language_name_turkish = 2131952698;

    public static int non_translatable_language_name_ukrainian = 2131952699;

    public static int non_translatable_language_name_vietnamese = 2131952700;

    public static int profile_api_endpoint = 2131952946;

    public static int vpn_db_api_endpoint = 2131953507;
  }
}
