/*
 * Navigation directions from the welcome screen to the OAuth email request screen, carrying the
 * OAuth login result in the argument bundle under the key oAuthResult.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.caltarex.profile.auth.R
import com.caltarex.profile.core.data.auth.OAuthLoginData
import java.io.Serializable

data class WelcomeToOAuthEmailArgs(
    val oAuthResult: OAuthLoginData,
) : NavDirections {

    override val actionId = R.id.action_welcomeFragment_to_OAuthEmailRequestFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check runs on the class at runtime. Parcelable wins if it is implemented and
            // Serializable is the fallback; otherwise building the bundle throws, so it fails each
            // time arguments are read.
            if (Parcelable::class.java.isAssignableFrom(OAuthLoginData::class.java)) {
                putParcelable("oAuthResult", this@WelcomeToOAuthEmailArgs.oAuthResult as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OAuthLoginData::class.java)) {
                putSerializable("oAuthResult", this@WelcomeToOAuthEmailArgs.oAuthResult as Serializable)
            } else {
                throw UnsupportedOperationException(
                    OAuthLoginData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    override fun toString(): String =
        "ActionWelcomeFragmentToOAuthEmailRequestFragment(oAuthResult=$oAuthResult)"
}
