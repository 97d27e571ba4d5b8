/*
 * Turns repository login responses into result objects for email, OAuth and provider sign-in and
 * for two-factor setup. Each method makes one repository call and maps the response's error code
 * or payload to a case; a null response ends in the generic failure or unavailable case. Only
 * loginWithOAuth saves a session, and only on success.
 */
package app.core

import com.caltarex.profile.core.data.auth.OAuthLoginData

internal class ProfileAuthHandler {
    private val repository = ProfileRepository()

    suspend fun login(
        email: String,
        password: String,
        authenticatorCode: String? = null,
        deviceId: String? = null,
    ): ProfileLoginResult {
        val loginResponse = repository.loginWithEmail(email, password, authenticatorCode, deviceId)
        val user = loginResponse?.user
        return when {
            // Error codes are tested before success, so a response with both a user and an error
            // never counts as success; codes other than 400, 451 and 403 end in LoginFailure.
            loginResponse?.error?.code == 400 -> ProfileLoginResult.LoginBadRequest
            loginResponse?.error?.code == 451 -> ProfileLoginResult.LoginRequiresVerification
            loginResponse?.error?.code == 403 -> ProfileLoginResult.LoginForbidden
            user != null && loginResponse?.error == null -> ProfileLoginResult.LoginSuccess
            else -> ProfileLoginResult.LoginFailure
        }
    }

    suspend fun loginWithOAuth(
        oAuthData: OAuthLoginData,
        email: String?,
        token: String?,
    ): ProfileLoginResult {
        val loginResponse = repository.loginWithOAuth(
            token = oAuthData.token,
            service = oAuthData.serviceName.serviceName,
            email = email,
            verificationToken = token,
        )
        val user = loginResponse?.user
        val error = loginResponse?.error

        // Codes 425 and 409 have no result case: check throws IllegalStateException with this
        // message before any session is saved.
        check(error?.code != 425) {
            "Email is required for OAuth login: sign up flow is not supported".toString()
        }
        check(error?.code != 409) {
            "Email is required for OAuth login: sign up flow is not supported".toString()
        }

        return when {
            error?.code == 451 -> ProfileLoginResult.LoginRequiresVerification
            error?.code == 403 -> ProfileLoginResult.LoginForbidden
            user != null && loginResponse?.error == null -> {
                repository.saveSession(
                    user = user,
                    loginMethod = oAuthData.serviceName.toLoginMethod(),
                    isNewUser = loginResponse?.isNewUser == true,
                )
                ProfileLoginResult.LoginSuccess
            }

            else -> ProfileLoginResult.LoginFailure
        }
    }

    suspend fun loginWithProvider(
        oAuthToken: String,
        serviceName: String,
        deviceId: String?,
    ): OAuthProfileLoginResult {
        // Unlike loginWithOAuth, no email is sent, and the user is handed back to the caller
        // instead of being saved.
        val authResponse = repository.loginWithOAuth(oAuthToken, serviceName, null, deviceId = deviceId)

        val user = authResponse?.user
        // A present user counts as success even when the response also carries an error code.
        return if (user != null) {
            OAuthProfileLoginResult.OAuthLoginSuccess(
                user = user,
                isNewUser = authResponse?.isNewUser == true
            )
        } else {
            when (authResponse?.error?.code) {
                425 -> OAuthProfileLoginResult.ErrorTooEarly
                400 -> OAuthProfileLoginResult.ErrorBadRequest
                409 -> OAuthProfileLoginResult.ErrorConflict
                451 -> OAuthProfileLoginResult.ErrorRequiresVerification
                403 -> OAuthProfileLoginResult.ErrorForbidden
                else -> OAuthProfileLoginResult.ErrorUnknown
            }
        }
    }

    suspend fun enable2FAWithAuthenticatorCode(
        totpCode: String
    ): Enable2FAResult {
        // A null response and a blank backup code both give NoBackupCodeResult; the 403 case is
        // reached only when no backup code came back.
        val response = repository.enable2FAWithAuthenticatorCode(totpCode) ?: return Enable2FAResult.NoBackupCodeResult
        return when {
            !response.backupCode.isNullOrBlank() -> VerifiedBackupCode(response.backupCode!!)
            response.error?.code == 403 -> BackupCodeForbidden
            else -> Enable2FAResult.NoBackupCodeResult
        }
    }

    suspend fun regenerateBackupCodes(): BackupCodeResult {
        val response = repository.regenerate2FABackupCodes()
        // An empty backup code is treated the same as a missing one.
        return response?.backupCode?.takeIf { it.isNotEmpty() }
            ?.let(BackupCodeResult::RegeneratedBackupCode)
            ?: BackupCodeResult.BackupCodeUnavailable
    }
}
