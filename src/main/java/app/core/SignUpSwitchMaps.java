/*
 * Builds two lookup tables when the class loads, turning enum ordinals into small case numbers for
 * switch statements over login methods and sign-up entry points. Each array is indexed by
 * ordinal() and holds a case number starting at 1. Ordinals that are not listed keep the default
 * 0, which matches no case.
 */
package app.core;

import com.caltarex.profile.core.data.entity.LoginMethod;
import com.caltarex.profile.navigation.SignUpEntryPoint;

public abstract class SignUpSwitchMaps
{
    public static final int[] $SwitchMap$com$caltarex$profile$core$data$entity$LoginMethod;
    public static final int[] $SwitchMap$com$caltarex$profile$navigation$SignUpEntryPoint;

    static {
        // The array is sized by values().length so that every ordinal of the enum as loaded at
        // runtime is a valid index.
        int[] loginMethodMap = new int[LoginMethod.values().length];
        // Each lookup is wrapped on its own. If a named constant is absent from the loaded enum,
        // the NoSuchFieldError is caught, that slot stays 0, and the remaining entries are still
        // filled.
        try {
            loginMethodMap[LoginMethod.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            loginMethodMap[LoginMethod.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            loginMethodMap[LoginMethod.GOOGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, if UNAUTHORIZED has ordinal k, 4 is stored at index k, so a switch
            // reading index k goes to case 4.
            loginMethodMap[LoginMethod.UNAUTHORIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all four lookups have been tried.
        $SwitchMap$com$caltarex$profile$core$data$entity$LoginMethod = loginMethodMap;
        int[] entryPointMap = new int[SignUpEntryPoint.values().length];
        try {
            entryPointMap[SignUpEntryPoint.REMOTE_TABS_ZERO_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.CREATE_PROFILE_OFFER_SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.HISTORY_TOOLBAR_ACTION_BUTTON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.BOOKMARKS_TOOLBAR_ACTION_BUTTON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.SETTINGS_SHORTCUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.SETTINGS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.INTRO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.SPEED_DIAL_TILE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.PASSWORD_MANAGER_SETTINGS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.PASSWORDS_LIST_TOOLBAR_ACTION_BUTTON.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN gets its own number, 11, like any other constant. It is not the fallback for
            // unlisted ordinals, which read 0.
            entryPointMap[SignUpEntryPoint.UNKNOWN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.VPN_APP_BUY_SUBSCRIPTION_SCREEN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.VPN_APP_SETTINGS_SCREEN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.DEEP_LINK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.WHATS_NEW.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.ALOHA_ID_CONFIRMATION_FLOW.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            entryPointMap[SignUpEntryPoint.PROMO_CODE_ACTIVATION_FLOW.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // Assigned after all seventeen lookups, just like the login-method table.
        $SwitchMap$com$caltarex$profile$navigation$SignUpEntryPoint = entryPointMap;
    }
}
