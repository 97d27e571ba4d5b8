package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import com.caltarex.profile.auth.R

/** From sign-up to the login graph, without the token-expired banner. */
class ToLoginAction : NavDirections {
    override val actionId: Int = R.id.action_signUpFragment_to_nav_graph_profile_login

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("isTokenExpired", false) }
}
