package app.core

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltarex.profile.core.data.auth.OAuthLoginData
import com.caltarex.profile.core.data.auth.OAuthServiceName
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Facebook login in a WebView: when the OAuth dialog redirects to the redirect URI, the token is
 * read from the URI fragment, its state checked against the one sent, and Graph /me asked for the
 * email. The answer goes out on authState as the Fragment result: "oAuthResult" holds the
 * OAuthLoginData (email null when Facebook gave none); an empty Bundle means no login.
 */
class FacebookAuthViewModel : ViewModel() {
    @JvmField val authState = MutableSharedFlow<Bundle>(extraBufferCapacity = 1)

    /** True when the URL is the redirect and was handled here (the WebView must not load it). */
    fun onUrlChanged(url: String): Boolean {
        if (!url.startsWith(FacebookConfig.getRedirectUri())) {
            return false
        }
        val params = (Uri.parse(url).encodedFragment ?: "").split('&').mapNotNull { pair ->
            val i = pair.indexOf('=')
            if (i <= 0) null else pair.substring(0, i) to Uri.decode(pair.substring(i + 1))
        }.toMap()
        val token = params["access_token"]
        if (token.isNullOrEmpty() || params["state"] != PackageQueries.oauthState) {
            authState.tryEmit(Bundle())
            return true
        }
        viewModelScope.launch {
            val email = runCatching {
                GlobalContext.get().get<FacebookGraphApi>().getUserInfo(FacebookConfig.getGraphUrl(), "email", token).email
            }.getOrNull()?.takeIf { it.isNotBlank() }
            authState.emit(Bundle().apply {
                putParcelable("oAuthResult", OAuthLoginData(OAuthServiceName.FACEBOOK, token, email))
            })
        }
        return true
    }
}
