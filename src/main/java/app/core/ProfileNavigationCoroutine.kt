package app.core

import com.caltarex.profile.navigation.AuthorizedProfileAction
import com.caltarex.vpn.profile.ProfileSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the action a login left for profile settings once the screen is resumed: a setting is
 * clicked or focused by its view id. The action is taken only once.
 */
class ProfileNavigationCoroutine(
    private val action: AuthorizedProfileAction,
    private val fragment: ProfileSettingsFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.authNavigated = true
        (fragment.profileViewModel.value as ProfileNavigationViewModel).authorizedAction = null
        val root = fragment.view ?: return
        when (action) {
            is AuthorizedProfileAction.PerformSettingClick -> root.findViewById<android.view.View>(action.settingViewId)?.performClick()
            is AuthorizedProfileAction.HighlightSetting -> root.findViewById<android.view.View>(action.settingViewId)?.requestFocus()
            else -> Unit
        }
    }
}
