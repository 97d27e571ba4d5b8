package app.core

import androidx.fragment.app.FragmentActivity
import com.caltarex.profile.auth.R
import com.caltarex.profile.core.data.auth.OAuthLoginData
import com.caltarex.profile.core.data.auth.OAuthServiceName
import stubs.android.GoogleSignInStandIn

/**
 * Sign in with Google: asks the Google side (Credential Manager; here its stand-in) for an ID
 * token credential for `server_client_id` and reads it as the googleid library does.
 */
class GoogleSignInProvider {
    suspend fun signIn(activity: FragmentActivity): SignInResult {
        return try {
            val data = GoogleSignInStandIn.getCredential(activity, activity.getString(R.string.server_client_id))
            // The Google ID token credential's bundle, read as GoogleIdTokenCredential.createFrom does.
            val idToken = requireNotNull(data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"))
            SignInSuccess(OAuthLoginData(OAuthServiceName.GOOGLE, idToken, data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")))
        } catch (e: GoogleSignInStandIn.Cancelled) {
            SignInCancelled
        } catch (e: Exception) {
            SignInFailed
        }
    }
}
