package app.core

import androidx.lifecycle.ViewModel
import com.caltarex.profile.navigation.AuthorizedProfileAction

/**
 * Shared by the profile screens: the action to run once profile settings open after a login.
 */
class ProfileNavigationViewModel : ViewModel() {
    @JvmField
    var authorizedAction: AuthorizedProfileAction? = null
}
