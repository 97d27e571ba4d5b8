package com.caltarex.core.application;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130771996;
        public static final int fade_out = 2130771997;
        public static final int fragment_enter = 2130771998;
        public static final int fragment_exit = 2130771999;
        public static final int fragment_exit_no_alpha = 2130772000;
        public static final int fragment_pop_enter = 2130772002;
        public static final int fragment_pop_enter_no_alpha = 2130772003;
        public static final int fragment_pop_exit = 2130772004;
    }

    public static final class id {
        public static final int toolbar = 2131231467;
    }

    public static final class string {
        public static final int api_endpoint = 2131886232;
        public static final int non_translatable_language_name_arabic = 2131886976;
        public static final int non_translatable_language_name_catalan = 2131886977;
        public static final int non_translatable_language_name_chinese_simplified = 2131886978;
        public static final int non_translatable_language_name_chinese_traditional = 2131886979;
        public static final int non_translatable_language_name_croatian = 2131886980;
        public static final int non_translatable_language_name_czech = 2131886981;
        public static final int non_translatable_language_name_danish = 2131886982;
        public static final int non_translatable_language_name_dutch = 2131886983;
        public static final int non_translatable_language_name_english = 2131886984;
        public static final int non_translatable_language_name_finnish = 2131886985;
        public static final int non_translatable_language_name_french = 2131886986;
        public static final int non_translatable_language_name_german = 2131886987;
        public static final int non_translatable_language_name_greek = 2131886988;
        public static final int non_translatable_language_name_hebrew = 2131886989;
        public static final int non_translatable_language_name_hindi = 2131886990;
        public static final int non_translatable_language_name_hungarian = 2131886991;
        public static final int non_translatable_language_name_indonesian = 2131886992;
        public static final int non_translatable_language_name_italian = 2131886993;
        public static final int non_translatable_language_name_japanese = 2131886994;
        public static final int non_translatable_language_name_korean = 2131886995;
        public static final int non_translatable_language_name_malay = 2131886996;
        public static final int non_translatable_language_name_norwegian = 2131886997;
        public static final int non_translatable_language_name_persian = 2131886998;
        public static final int non_translatable_language_name_polish = 2131886999;
        public static final int non_translatable_language_name_portuguese = 2131887000;
        public static final int non_translatable_language_name_romanian = 2131887001;
        public static final int non_translatable_language_name_russian = 2131887002;
        public static final int non_translatable_language_name_slovak = 2131887003;
        public static final int non_translatable_language_name_spanish = 2131887004;
        public static final int non_translatable_language_name_swedish = 2131887005;
        public static final int non_translatable_language_name_thai = 2131887006;
        public static final int non_translatable_language_name_turkish = 2131887007;
        public static final int non_translatable_language_name_ukrainian = 2131887008;
        public static final int non_translatable_language_name_vietnamese = 2131887009;
        public static final int non_translatable_language_code_arabic = 2131886942;
        public static final int non_translatable_language_code_catalan = 2131886943;
        public static final int non_translatable_language_code_chinese_simplified = 2131886944;
        public static final int non_translatable_language_code_chinese_traditional = 2131886945;
        public static final int non_translatable_language_code_croatian = 2131886946;
        public static final int non_translatable_language_code_czech = 2131886947;
        public static final int non_translatable_language_code_danish = 2131886948;
        public static final int non_translatable_language_code_dutch = 2131886949;
        public static final int non_translatable_language_code_english = 2131886950;
        public static final int non_translatable_language_code_finnish = 2131886951;
        public static final int non_translatable_language_code_french = 2131886952;
        public static final int non_translatable_language_code_german = 2131886953;
        public static final int non_translatable_language_code_greek = 2131886954;
        public static final int non_translatable_language_code_hebrew = 2131886955;
        public static final int non_translatable_language_code_hindi = 2131886956;
        public static final int non_translatable_language_code_hungarian = 2131886957;
        public static final int non_translatable_language_code_indonesian = 2131886958;
        public static final int non_translatable_language_code_italian = 2131886959;
        public static final int non_translatable_language_code_japanese = 2131886960;
        public static final int non_translatable_language_code_korean = 2131886961;
        public static final int non_translatable_language_code_malay = 2131886962;
        public static final int non_translatable_language_code_norwegian = 2131886963;
        public static final int non_translatable_language_code_persian = 2131886964;
        public static final int non_translatable_language_code_polish = 2131886965;
        public static final int non_translatable_language_code_portuguese = 2131886966;
        public static final int non_translatable_language_code_romanian = 2131886967;
        public static final int non_translatable_language_code_russian = 2131886968;
        public static final int non_translatable_language_code_slovak = 2131886969;
        public static final int non_translatable_language_code_spanish = 2131886970;
        public static final int non_translatable_language_code_swedish = 2131886971;
        public static final int non_translatable_language_code_thai = 2131886972;
        public static final int non_translatable_language_code_turkish = 2131886973;
        public static final int non_translatable_language_code_ukrainian = 2131886974;
        public static final int non_translatable_language_code_vietnamese = 2131886975;
    }
}
