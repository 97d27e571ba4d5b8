package com.caltarex.core.application;

public final class R {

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
        public static int navigationBarColorBackgroundBrowserDark = 2130904014;
        public static int navigationBarColorBackgroundBrowserLight = 2130904015;
        public static int navigationBarColorBackgroundDark = 2130904016;
        public static int navigationBarColorBackgroundLight = 2130904017;
    }

    public static final class id {
        public static int autoInsetsContent = 2131230853;
        public static int navigationController = 2131231248;
        public static int toolbar = 2131231523;
    }

    public static final class integer {
        public static int fragment_initial_keyboard_delay = 2131296264;
        public static int fragment_transition_duration = 2131296265;
    }

    public static final class string {
        public static int aloha_id_api_endpoint = 2131886237;
        public static int api_endpoint = 2131886251;
        public static int api_endpoint_assistant = 2131886252;
        public static int non_translatable_language_code_arabic = 2131887025;
        public static int non_translatable_language_code_catalan = 2131887026;
        public static int non_translatable_language_code_chinese_simplified = 2131887027;
        public static int non_translatable_language_code_chinese_traditional = 2131887028;
        public static int non_translatable_language_code_croatian = 2131887029;
        public static int non_translatable_language_code_czech = 2131887030;
        public static int non_translatable_language_code_danish = 2131887031;
        public static int non_translatable_language_code_dutch = 2131887032;
        public static int non_translatable_language_code_english = 2131887033;
        public static int non_translatable_language_code_finnish = 2131887034;
        public static int non_translatable_language_code_french = 2131887035;
        public static int non_translatable_language_code_german = 2131887036;
        public static int non_translatable_language_code_greek = 2131887037;
        public static int non_translatable_language_code_hebrew = 2131887038;
        public static int non_translatable_language_code_hindi = 2131887039;
        public static int non_translatable_language_code_hungarian = 2131887040;
        public static int non_translatable_language_code_indonesian = 2131887041;
        public static int non_translatable_language_code_italian = 2131887042;
        public static int non_translatable_language_code_japanese = 2131887043;
        public static int non_translatable_language_code_korean = 2131887044;
        public static int non_translatable_language_code_malay = 2131887045;
        public static int non_translatable_language_code_norwegian = 2131887046;
        public static int non_translatable_language_code_persian = 2131887047;
        public static int non_translatable_language_code_polish = 2131887048;
        public static int non_translatable_language_code_portuguese = 2131887049;
        public static int non_translatable_language_code_romanian = 2131887050;
        public static int non_translatable_language_code_russian = 2131887051;
        public static int non_translatable_language_code_slovak = 2131887052;
        public static int non_translatable_language_code_spanish = 2131887053;
        public static int non_translatable_language_code_swedish = 2131887054;
        public static int non_translatable_language_code_thai = 2131887055;
        public static int non_translatable_language_code_turkish = 2131887056;
        public static int non_translatable_language_code_ukrainian = 2131887057;
        public static int non_translatable_language_code_vietnamese = 2131887058;
        public static int non_translatable_language_name_arabic = 2131887059;
        public static int non_translatable_language_name_catalan = 2131887060;
        public static int non_translatable_language_name_chinese_simplified = 2131887061;
        public static int non_translatable_language_name_chinese_traditional = 2131887062;
        public static int non_translatable_language_name_croatian = 2131887063;
        public static int non_translatable_language_name_czech = 2131887064;
        public static int non_translatable_language_name_danish = 2131887065;
        public static int non_translatable_language_name_dutch = 2131887066;
        public static int non_translatable_language_name_english = 2131887067;
        public static int non_translatable_language_name_finnish = 2131887068;
        public static int non_translatable_language_name_french = 2131887069;
        public static int non_translatable_language_name_german = 2131887070;
        public static int non_translatable_language_name_greek = 2131887071;
        public static int non_translatable_language_name_hebrew = 2131887072;
        public static int non_translatable_language_name_hindi = 2131887073;
        public static int non_translatable_language_name_hungarian = 2131887074;
        public static int non_translatable_language_name_indonesian = 2131887075;
        public static int non_translatable_language_name_italian = 2131887076;
        public static int non_translatable_language_name_japanese = 2131887077;
        public static int non_translatable_language_name_korean = 2131887078;
        public static int non_translatable_language_name_malay = 2131887079;
        public static int non_translatable_language_name_norwegian = 2131887080;
        public static int non_translatable_language_name_persian = 2131887081;
        public static int non_translatable_language_name_polish = 2131887082;
        public static int non_translatable_language_name_portuguese = 2131887083;
        public static int non_translatable_language_name_romanian = 2131887084;
        public static int non_translatable_language_name_russian = 2131887085;
        public static int non_translatable_language_name_slovak = 2131887086;
        public static int non_translatable_language_name_spanish = 2131887087;
        public static int non_translatable_language_name_swedish = 2131887088;
        public static int non_translatable_language_name_thai = 2131887089;
        public static int non_translatable_language_name_turkish = 2131887090;
        public static int non_translatable_language_name_ukrainian = 2131887091;
        public static int non_translatable_language_name_vietnamese = 2131887092;
        public static int profile_api_endpoint = 2131887310;
        public static int new_api_endpoint = 2131887659;
        public static int vpn_db_api_endpoint = 2131887660;
        public static int acl_import_url = 2131887739;
    }

    private R() {
    }
}
