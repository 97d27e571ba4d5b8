/*
 * Signs the user in with a Google ID token and maps every outcome to a SignInResult: success
 * carrying the token and account id, cancellation, or failure. The one suspend method builds the
 * request, waits on Credential Manager, parses the returned credential data and wraps it.
 */
package app.core

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.fragment.app.FragmentActivity
import com.caltarex.profile.auth.R
import com.caltarex.profile.core.data.auth.OAuthLoginData
import com.caltarex.profile.core.data.auth.OAuthServiceName
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sign in with Google: asks Credential Manager for a Google ID token credential for
 * `server_client_id` (any account on the device) and reads it with the app's own parser.
 */
class GoogleSignInProvider {
    suspend fun signIn(activity: FragmentActivity): SignInResult {
        return try {
            val option = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(activity.getString(R.string.server_client_id))
                .build()
            val response = CredentialManager.create(activity).getCredential(activity, GetCredentialRequest(listOf(option)))
            val credential = CoreHelpers.parseGoogleIdCredential(response.credential.data)
            SignInSuccess(OAuthLoginData(OAuthServiceName.GOOGLE, credential.idToken, credential.id))
        } catch (e: GetCredentialCancellationException) {
            SignInCancelled
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SignInFailed
        }
    }
}
