/*
 * Forwards each call to ProfileManager or ProfileApi, replacing nulls on the way. A no-argument
 * construction gets ProfileApi from the Koin global context.
 */
package app.core

import com.caltarex.profile.core.data.entity.Enable2FAWithAuthenticatorCodeResponse
import com.caltarex.profile.core.data.entity.LoginMethod
import com.caltarex.profile.core.data.entity.ProfileLoginResponse
import com.caltarex.profile.core.data.entity.ProfileOAuthLoginResponse
import com.caltarex.profile.core.data.entity.ProfileUser
import com.caltarex.profile.core.data.entity.Regenerate2FABackupCodeResponse
import org.koin.core.context.GlobalContext

/**
 * The profile calls of ProfileAuthHandler, handed on to ProfileManager and ProfileApi.
 */
class ProfileRepository(
    private val profileManager: ProfileManager = ProfileManager(),
    private val profileApi: ProfileApi = GlobalContext.get().get(),
) {
    /**
     * A null device id or code is sent as an empty string, and the device id goes in as the
     * manager's displayName.
     */
    suspend fun loginWithEmail(
        email: String,
        password: String,
        authenticatorCode: String?,
        deviceId: String?,
    ): ProfileLoginResponse? =
        profileManager.loginWithEmail(email, password, displayName = deviceId ?: "", code = authenticatorCode ?: "")

    /**
     * Unlike the email login, any exception from the API call is caught and turned into a null
     * result.
     */
    suspend fun loginWithOAuth(
        token: String?,
        service: String,
        email: String?,
        verificationToken: String? = null,
        deviceId: String? = null,
    ): ProfileOAuthLoginResponse? =
        runCatching {
            // A null token is sent empty, the third argument is always empty, the next two are
            // always null, and the verification token travels as otp.
            profileApi.loginWithOAuth(service, token ?: "", "", null, null, email, deviceId, otp = verificationToken)
        }.getOrNull()

    fun saveSession(user: ProfileUser, loginMethod: LoginMethod, isNewUser: Boolean) {
        profileManager.saveSession(user, loginMethod, rememberEmail = false)
    }

    suspend fun enable2FAWithAuthenticatorCode(code: String): Enable2FAWithAuthenticatorCodeResponse? =
        profileManager.enable2FAWithAuthenticatorCode(code)

    suspend fun regenerate2FABackupCodes(): Regenerate2FABackupCodeResponse? =
        profileManager.regenerate2FABackupCodes()
}
