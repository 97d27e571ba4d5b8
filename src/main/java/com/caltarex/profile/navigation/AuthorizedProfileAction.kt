package com.caltarex.profile.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so an action can be passed through a Bundle or navigation arguments.
 */
sealed interface AuthorizedProfileAction : Parcelable {
    @Parcelize
    data object Enable2FA : AuthorizedProfileAction

    @Parcelize
    data object ShowDisabled2FAWarning : AuthorizedProfileAction

    @Parcelize
    data class HighlightSetting(val settingViewId: Int) : AuthorizedProfileAction

    @Parcelize
    data class PerformSettingClick(val settingViewId: Int) : AuthorizedProfileAction
}
