package app.core

import com.caltarex.profile.core.data.entity.Create2FASecretKeyResponse
import com.caltarex.profile.core.data.entity.Enable2FAWithAuthenticatorCodeResponse
import com.caltarex.profile.core.data.entity.ProfileLoginResponse
import com.caltarex.profile.core.data.entity.ProfileOAuthLoginResponse
import com.caltarex.profile.core.data.entity.ProfileResponse
import com.caltarex.profile.core.data.entity.Regenerate2FABackupCodeResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The profile server (base URL: the profile_api_endpoint setting), as ProfileManager, ProfileOwner
 * and the password-recovery job call it.
 */
interface ProfileApi {
    /** The create-password step of sign-up: a new email gets an account, a known one logs in. */
    @FormUrlEncoded
    @POST("v1/profile/signup")
    suspend fun loginWithCredentials(
        @Field("email") email: String,
        @Field("password") password: String,
    ): ProfileResponse?

    @FormUrlEncoded
    @POST("v1/profile/login")
    suspend fun loginWithEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("device_name") displayName: String,
        @Field("otp") code: String,
    ): ProfileLoginResponse?

    @FormUrlEncoded
    @POST("v1/profile/oauth_login")
    suspend fun loginWithOAuth(
        @Field("provider") provider: String,
        @Field("token") token: String,
        @Field("invite_code") inviteCode: String,
        @Field("app_session_token") appSessionToken: String?,
        @Field("app_session_id") appSessionId: String?,
        @Field("email") email: String? = null,
        @Field("device_id") deviceId: String? = null,
        @Field("otp") otp: String? = null,
        @Field("backup_code") backupCode: String? = null,
    ): ProfileOAuthLoginResponse?

    @FormUrlEncoded
    @POST("v1/profile/by_token")
    suspend fun fetchProfileByToken(@Field("token") token: String): ProfileResponse?

    @FormUrlEncoded
    @POST("v1/profile")
    suspend fun fetchProfile(@Field("id") id: Long, @Field("token") token: String): ProfileResponse?

    /** Password recovery: the server sends a reset link to [email]. */
    @FormUrlEncoded
    @POST("v1/profile/password_reset")
    suspend fun fetchProfile(@Field("email") email: String): ProfileResponse?

    @FormUrlEncoded
    @POST("v1/profile")
    suspend fun fetchCurrentProfile(
        @Field("id") profileId: Long,
        @Field("token") profileToken: String,
        @Field("domain") domain: String,
    ): ProfileResponse?

    @FormUrlEncoded
    @POST("v1/profile/by_short_id")
    suspend fun fetchProfileById(
        @Field("short_id") shortUrlPrefix: String,
        @Field("domain") domain: String,
    ): ProfileResponse?

    @FormUrlEncoded
    @POST("v1/profile/2fa/secret")
    suspend fun createTwoFactorSecret(
        @Field("profile_id") profileId: Long,
        @Field("profile_token") profileToken: String,
        @Field("login_token") loginToken: String,
        @Field("domain") domain: String,
    ): Create2FASecretKeyResponse?

    @FormUrlEncoded
    @POST("v1/profile/2fa/enable")
    suspend fun enable2FA(
        @Field("profile_id") profileId: Long,
        @Field("profile_token") profileToken: String,
        @Field("code") twoFactorAuthenticatorCode: String,
        @Field("domain") domain: String,
    ): Enable2FAWithAuthenticatorCodeResponse?

    @FormUrlEncoded
    @POST("v1/profile/2fa/backup_code/regenerate")
    suspend fun regenerateBackupCodes(
        @Field("profile_id") profileId: Long,
        @Field("profile_token") profileToken: String,
        @Field("domain") domain: String,
    ): Regenerate2FABackupCodeResponse?
}
