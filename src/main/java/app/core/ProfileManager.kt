/*
 * Wraps profile-service calls for login, two-factor setup and profile fetching, turning any thrown
 * failure into a null result through runCatching. Successful logins and refreshes go through
 * setCurrentUser, which stores the user as JSON, replays a pending purchase sync, and fires sync
 * and premium-loss events by comparing against the currently published user. It then publishes the
 * new user and hands the change to the user-properties holder on a background coroutine.
 * Account-bound calls read id and token from userProvider, and responses carrying error code 400
 * are routed to the session controller as token expiry.
 */
package app.core

import com.aloha.sync.triggers.SyncTrigger
import com.caltarex.core.application.ApplicationType
import com.caltarex.core.premium.PremiumLossReason
import com.caltarex.profile.core.data.entity.Create2FASecretKeyResponse
import com.caltarex.profile.core.data.entity.Enable2FAWithAuthenticatorCodeResponse
import com.caltarex.profile.core.data.entity.LoginMethod
import com.caltarex.profile.core.data.entity.ProfileLoginResponse
import com.caltarex.profile.core.data.entity.ProfileOAuthLoginResponse
import com.caltarex.profile.core.data.entity.ProfileResponse
import com.caltarex.profile.core.data.entity.ProfileUser
import com.caltarex.profile.core.data.entity.Regenerate2FABackupCodeResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers

class ProfileManager(
    private val profileApi: ProfileApi = GlobalContext.get().get(),
    val userProvider: UserProvider = GlobalContext.get().get(),
    private val deviceConfig: ConfigRepository = GlobalContext.get().get(),
    private val profileState: Lazy<ProfileState> = lazy { GlobalContext.get().get<ProfileState>() },
    private val subscriptionManager: AccountStore = GlobalContext.get().get(),
    private val settings: UserPropertiesHolder = GlobalContext.get().get(),
    private val sessionStore: SessionStore = GlobalContext.get().get(),
    private val sessionController: SessionController = GlobalContext.get().get(),
    private val premiumPreferences: PremiumPreferences = PremiumPreferences,
    val networkInfoObserver: VpnStatsTracker = GlobalContext.get().get(),
) : CoroutineScope {

    // The context is only Dispatchers.IO with no Job, so coroutines launched from this class have
    // no shared parent that could cancel them together.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    suspend fun loginWithCredentials(email: String, password: String): ProfileResponse? {
        // Any exception, whether from the network or from parsing, is swallowed and returned as
        // null, so callers cannot tell failure kinds apart.
        val result = runCatching { profileApi.loginWithCredentials(email, password) }.getOrNull()
        val userData = result?.user
        if (userData != null) {
            // Passing rememberEmail = true makes saveSession copy ProfilePreferences.currentEmail
            // into lastLoginEmail after the new user is stored.
            saveSession(userData, LoginMethod.EMAIL, rememberEmail = true)
        }
        return result
    }

    suspend fun loginWithOAuth(
        provider: String,
        token: String,
        inviteCode: String = "",
        appSessionToken: String? = null,
        appSessionId: String? = null,
    ): ProfileOAuthLoginResponse? {
        // Unlike credential login, the OAuth response is returned without storing a user or
        // recording a login method; the caller must do that, for example through saveSession.
        return runCatching {
            profileApi.loginWithOAuth(provider, token, inviteCode, appSessionToken, appSessionId)
        }.getOrNull()
    }

    suspend fun fetchProfileByToken(token: String): ProfileResponse? {
        // No session change and no token-expiry check happen here.
        return runCatching { profileApi.fetchProfileByToken(token) }.getOrNull()
    }

    suspend fun loginWithEmail(email: String, password: String, displayName: String, code: String): ProfileLoginResponse? {
        val result = runCatching {
            profileApi.loginWithEmail(email = email, password = password, displayName = displayName, code = code)
        }.getOrNull()
        val userData = result?.user
        if (userData != null) {
            // Stores the user and records EMAIL as the login method, but unlike
            // loginWithCredentials it leaves lastLoginEmail untouched.
            setCurrentUser(user = userData)
            ProfilePreferences.recordLoginMethod(LoginMethod.EMAIL)
        }
        return result
    }

    suspend fun enable2FAWithAuthenticatorCode(twoFactorAuthCode: String): Enable2FAWithAuthenticatorCodeResponse? {
        val result = runCatching {
            // With nobody signed in, the !! throws inside runCatching, so the method returns null
            // exactly as for a failed request.
            val profileUser = userProvider.getProfileUser()!!
            profileApi.enable2FA(
                profileId = profileUser.id,
                profileToken = profileUser.token,
                twoFactorAuthenticatorCode = twoFactorAuthCode,
                domain = ConfigRepository.get(),
            )
        }.getOrNull()
        val userData = result?.user
        if (userData != null) {
            // The returned user replaces the stored one, so its new two-factor state is published
            // through setCurrentUser.
            setCurrentUser(user = userData)
        }
        return result
    }

    suspend fun create2FASecretKey(loginToken: String): Create2FASecretKeyResponse? {
        return runCatching {
            val profileUser = userProvider.getProfileUser()!!
            // Only the response is returned; the stored user is not changed.
            profileApi.createTwoFactorSecret(
                profileId = profileUser.id,
                profileToken = profileUser.token,
                loginToken = loginToken,
                domain = ConfigRepository.get(),
            )
        }.getOrNull()
    }

    suspend fun regenerate2FABackupCodes(): Regenerate2FABackupCodeResponse? {
        return runCatching {
            val profileUser = userProvider.getProfileUser()!!
            profileApi.regenerateBackupCodes(
                profileId = profileUser.id,
                profileToken = profileUser.token,
                domain = ConfigRepository.get(),
            )
        }.getOrNull()
    }

    suspend fun fetchCurrentProfile(): ProfileResponse? {
        val result = runCatching {
            val profileUser = userProvider.getProfileUser()!!
            profileApi.fetchCurrentProfile(
                profileId = profileUser.id,
                profileToken = profileUser.token,
                domain = ConfigRepository.get(),
            )
        }.getOrNull()
        // Only a response that arrived is checked for token expiry; a thrown request just yields
        // null.
        if (result != null) handleProfileError(result)
        return result
    }

    suspend fun fetchProfileById(shortUrlPrefix: String): ProfileResponse? {
        val result = runCatching { profileApi.fetchProfileById(shortUrlPrefix, ConfigRepository.get()) }.getOrNull()
        if (result != null) handleProfileError(result)
        return result
    }

    fun handleProfileError(result: ProfileResponse) {
        // Only error code 400 triggers onTokenExpired; any other code, or no error, is ignored
        // here.
        if (result.error?.code == ERROR_CODE_TOKEN_EXPIRED) {
            sessionController.onTokenExpired()
        }
    }

    suspend fun refreshProfile(userProfileData: ProfileUser) {
        val result = runCatching {
            profileApi.fetchProfile(id = userProfileData.id, token = userProfileData.token)
        }.getOrNull()
        // The token check runs before setCurrentUser, and setCurrentUser is called even when
        // result.user is null. That clears the stored user, and setCurrentUser treats it as a
        // logout for premium-loss tracking.
        if (result != null) {
            val profileUser = result.user
            handleProfileError(result)
            setCurrentUser(profileUser)
            // Only the BROWSER application type forwards the refreshed user, and ProfileState is
            // resolved from Koin lazily at this first use.
            if (profileUser != null && deviceConfig.applicationType == ApplicationType.BROWSER) {
                profileState.value.onProfileRefreshed(profileUser)
            }
        }
    }

    fun syncPurchase(productId: String, purchaseReceipt: String) {
        // A receipt equal to ProfilePreferences.receipt is skipped, so the same receipt is not
        // sent again.
        if (purchaseReceipt == ProfilePreferences.receipt) return
        // Fire and forget: the caller gets no result, and failures are not reported back.
        launch(Dispatchers.IO) {
            subscriptionManager.syncPurchase(productId, purchaseReceipt)
        }
    }

    fun setCurrentUser(user: ProfileUser?) {
        if (user == null) {
            // A null user is persisted as an empty JSON string.
            ProfilePreferences.setUserJson("")
        } else {
            ProfilePreferences.setUserJson(Json.encodeToString(ProfileUser.serializer(), user))
            // The pending purchase is replayed only when the flag is set and both strings are
            // non-empty; the purchase token is what is passed as productId.
            if (premiumPreferences.hasPendingPurchase && premiumPreferences.purchaseToken.isNotEmpty() && premiumPreferences.purchaseReceipt.isNotEmpty()) {
                syncPurchase(
                    productId = premiumPreferences.purchaseToken,
                    purchaseReceipt = premiumPreferences.purchaseReceipt,
                )
            }
        }

        // This value is captured before ProfileUserProvider.profileUser is replaced below and is
        // handed to settings as the previous user.
        val previousUser = userProvider.getProfileUser()
        val storedUser = ProfileUserProvider.profileUser.value
        // Example: a published user with isVerified false followed by an incoming user with
        // isVerified true fires EMAIL_VERIFIED; an incoming null, or a user who was already
        // verified, fires nothing.
        if (storedUser != null && !storedUser.isVerified && user != null && user.isVerified) {
            SyncTrigger.trigger(SyncTrigger.EMAIL_VERIFIED)
        }

        val currentState = ProfileUserProvider.profileUser.value
        // The first matching branch wins, and only a published user with active premium counts: a
        // null incoming user is tracked as PROFILE_LOGGED_OUT, and an incoming user without
        // premium as PROFILE_PREMIUM_ENDED. An incoming premium user tracks nothing.
        when {
            currentState != null && currentState.hasActivePremium() && user == null -> {
                ProfileUserProvider.cache.trackPremiumLoss(PremiumLossReason.PROFILE_LOGGED_OUT)
            }

            currentState != null && currentState.hasActivePremium() && user != null && !user.hasActivePremium() -> {
                ProfileUserProvider.cache.trackPremiumLoss(PremiumLossReason.PROFILE_PREMIUM_ENDED)
            }
        }

        // Publishing has to come after the comparisons above, because they read the old published
        // value.
        ProfileUserProvider.profileUser.value = user
        // A null user sets the flag to false.
        ProfilePreferences.isPremiumActive = user?.hasActivePremium(System.currentTimeMillis()) ?: false

        // The timestamp is taken before launching, so settings receives the time of the change
        // rather than the time the coroutine starts.
        val currentTimeMillis = System.currentTimeMillis()
        launch {
            settings.onProfileUserChanged(user, currentTimeMillis, previousUser)
        }
    }

    fun saveSession(user: ProfileUser?, loginMethod: LoginMethod, rememberEmail: Boolean) {
        setCurrentUser(user = user)
        // The login method is recorded after setCurrentUser has stored the user.
        ProfilePreferences.recordLoginMethod(loginMethod)
        if (rememberEmail) {
            ProfilePreferences.lastLoginEmail = ProfilePreferences.currentEmail
        }
    }

    /**
     * Logs the current user out and clears the stored profile data.
     */
    suspend fun loginUnauthorized() {
        // UNAUTHORIZED is recorded first, even when no user is signed in.
        ProfilePreferences.recordLoginMethod(LoginMethod.UNAUTHORIZED)
        val currentProfileUser = userProvider.getProfileUser()
        if (currentProfileUser != null) {
            // coroutineScope suspends until onUnauthorized and any children it starts finish, so
            // the user is cleared only afterwards.
            coroutineScope {
                sessionStore.onUnauthorized(currentProfileUser)
            }
        }
        // Clearing goes through setCurrentUser, so a user who had active premium is tracked as
        // PROFILE_LOGGED_OUT.
        setCurrentUser(null)
    }

    companion object {
        private const val ERROR_CODE_TOKEN_EXPIRED = 400
    }
}
