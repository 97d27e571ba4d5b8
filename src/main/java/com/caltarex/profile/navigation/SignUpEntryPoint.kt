package com.caltarex.profile.navigation

/**
 * Where a sign-up started; kept by name in ProfilePreferences.pendingSignUpEntryPoint and logged
 * by analytics.
 */
enum class SignUpEntryPoint {
    REMOTE_TABS_ZERO_SCREEN,
    CREATE_PROFILE_OFFER_SCREEN,
    HISTORY_TOOLBAR_ACTION_BUTTON,
    BOOKMARKS_TOOLBAR_ACTION_BUTTON,
    SETTINGS_SHORTCUT,
    SETTINGS,
    INTRO,
    SPEED_DIAL_TILE,
    PASSWORD_MANAGER_SETTINGS,
    PASSWORDS_LIST_TOOLBAR_ACTION_BUTTON,
    UNKNOWN,
    VPN_APP_BUY_SUBSCRIPTION_SCREEN,
    VPN_APP_SETTINGS_SCREEN,
    DEEP_LINK,
    WHATS_NEW,
    ALOHA_ID_CONFIRMATION_FLOW,
    PROMO_CODE_ACTIVATION_FLOW,
}
