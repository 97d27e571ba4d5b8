// Stands in for androidx.credentials (Credential Manager), which is not served here: only what the
// app's Google sign-in calls. The credential comes from stubs.android.GoogleSignInStandIn.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import stubs.android.GoogleSignInStandIn

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = StandInCredentialManager
    }
}

private object StandInCredentialManager : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.first()
        val serverClientId = option.requestData.getString(SERVER_CLIENT_ID_KEY)
        val data = try {
            GoogleSignInStandIn.getCredential(context, serverClientId)
        } catch (e: GoogleSignInStandIn.Cancelled) {
            throw GetCredentialCancellationException(e.message)
        } catch (e: GoogleSignInStandIn.Failed) {
            throw GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", e.message)
        }
        return GetCredentialResponse(Credential(option.type, data))
    }
}

/** The request bundle key the Google ID option keeps its web client id under. */
const val SERVER_CLIENT_ID_KEY = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"

/** What a request asks for: a credential type and its request data. */
abstract class CredentialOption(val type: String, val requestData: Bundle)

class GetCredentialRequest(val credentialOptions: List<CredentialOption>)

class GetCredentialResponse(val credential: Credential)

/** An answered credential: its type and data bundle. */
open class Credential(val type: String, val data: Bundle)
