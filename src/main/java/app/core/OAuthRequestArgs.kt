package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.caltarex.profile.auth.R
import com.caltarex.profile.core.data.auth.OAuthLoginData

/** Args of the OAuth email screen: the provider's login data under "oAuthResult". */
data class OAuthRequestArgs(@JvmField val loginData: OAuthLoginData) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("oAuthResult", loginData) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OAuthRequestArgs {
            bundle.classLoader = OAuthRequestArgs::class.java.classLoader
            return OAuthRequestArgs(requireNotNull(bundle.getParcelable<OAuthLoginData>("oAuthResult")) { "Argument \"oAuthResult\" is missing" })
        }
    }
}

/**
 * Args of the 2FA login screens: the email login (email, password) or the OAuth login
 * (oAuthLoginData) to repeat with the code.
 */
data class TwoFactorLoginArgs(
    @JvmField val email: String?,
    @JvmField val password: String?,
    @JvmField val oAuthLoginData: OAuthLoginData?,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putString("password", password)
        putParcelable("oAuthLoginData", oAuthLoginData)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFactorLoginArgs {
            bundle.classLoader = TwoFactorLoginArgs::class.java.classLoader
            return TwoFactorLoginArgs(bundle.getString("email"), bundle.getString("password"), bundle.getParcelable("oAuthLoginData"))
        }
    }
}

/** The login screen to the 2FA code graph, when the login answered that a code is needed. */
data class OAuthSuggestionNavAction(
    val email: String?,
    val password: String?,
    val oAuthLoginData: OAuthLoginData?,
) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_nav_graph_enter_2fa_code

    override val arguments: Bundle
        get() = TwoFactorLoginArgs(email, password, oAuthLoginData).toBundle()
}
