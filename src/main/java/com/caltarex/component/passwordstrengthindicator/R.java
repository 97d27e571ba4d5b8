package com.caltarex.component.passwordstrengthindicator;

public final class R {

    public static final class attr {
        public static final int passwordIndicatorGapColor = 2130903985;
        public static final int passwordIndicatorGapWidth = 2130903986;
        public static final int passwordIndicatorGoodStrengthColor = 2130903987;
        public static final int passwordIndicatorGreatStrengthColor = 2130903988;
        public static final int passwordIndicatorIdleStrengthColor = 2130903989;
        public static final int passwordIndicatorNormalStrengthColor = 2130903990;
        public static final int passwordIndicatorWeakStrengthColor = 2130903991;
    }

    public static final class styleable {
        public static final int PasswordStrengthIndicatorView_passwordIndicatorGapColor = 0;
        public static final int PasswordStrengthIndicatorView_passwordIndicatorGapWidth = 1;
        public static final int PasswordStrengthIndicatorView_passwordIndicatorGoodStrengthColor = 2;
        public static final int PasswordStrengthIndicatorView_passwordIndicatorGreatStrengthColor = 3;
        public static final int PasswordStrengthIndicatorView_passwordIndicatorIdleStrengthColor = 4;
        public static final int PasswordStrengthIndicatorView_passwordIndicatorNormalStrengthColor = 5;
        public static final int PasswordStrengthIndicatorView_passwordIndicatorWeakStrengthColor = 6;
        public static final int[] PasswordStrengthIndicatorView = {R.attr.passwordIndicatorGapColor, R.attr.passwordIndicatorGapWidth, R.attr.passwordIndicatorGoodStrengthColor, R.attr.passwordIndicatorGreatStrengthColor, R.attr.passwordIndicatorIdleStrengthColor, R.attr.passwordIndicatorNormalStrengthColor, R.attr.passwordIndicatorWeakStrengthColor};
    }

    private R() {
    }
}
