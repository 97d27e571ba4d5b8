package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltarex.profile.core.data.entity.ProfileUser
import com.caltarex.resources.R
import com.caltarex.vpn.profile.`VpnProfileSettingsViewModel$BannerType`
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Profile settings: the signed-in user, its plan, the reset-password request, log out and the two
 * closeable banners.
 */
class VpnProfileSettingsViewModel : ViewModel() {
    private val profileManager = ProfileManager()
    private val profileApi: ProfileApi = GlobalContext.get().get()

    /** The signed-in user; null once logged out. */
    @JvmField
    val profileFlow = MutableStateFlow<ProfileUser?>(profileManager.userProvider.getProfileUser())

    /** True while the user has active premium. */
    @JvmField
    val subscriptionFlow = MutableStateFlow(profileFlow.value?.hasActivePremium() ?: false)

    /** The plan label shown as the subscription status. */
    @JvmField
    val statusFlow = MutableStateFlow(planLabel(profileFlow.value))

    @JvmField
    val loadingFlow = MutableStateFlow(false)

    /** String resources of failed requests. */
    @JvmField
    val errorFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The email a reset-password link was sent to. */
    @JvmField
    val dialogFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Whether the upgrade-to-premium banner shows. */
    @JvmField
    val bannerFlow = MutableStateFlow(!subscriptionFlow.value)

    /** Whether the browser cross-promo banner shows. */
    @JvmField
    val bannerState = MutableStateFlow(true)

    /** Fetches the profile again; a 400 (token expired) ends the session in ProfileManager. */
    suspend fun refreshProfile() {
        val user = profileManager.userProvider.getProfileUser() ?: return
        profileManager.refreshProfile(user)
        publish(profileManager.userProvider.getProfileUser())
    }

    fun resetPassword() {
        val email = profileFlow.value?.email ?: return
        viewModelScope.launch {
            loadingFlow.value = true
            val response = runCatching { profileApi.fetchProfile(email) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()
            loadingFlow.value = false
            if (response != null && response.error == null) {
                dialogFlow.emit(email)
            } else {
                errorFlow.emit(R.string.message_request_failed_with_retry)
            }
        }
    }

    fun logOut() {
        viewModelScope.launch {
            profileManager.loginUnauthorized()
            publish(null)
        }
    }

    fun closeBanner(type: `VpnProfileSettingsViewModel$BannerType`) {
        when (type) {
            `VpnProfileSettingsViewModel$BannerType`.UPGRADE_TO_PREMIUM -> bannerFlow.value = false
            `VpnProfileSettingsViewModel$BannerType`.GET_ALOHA_BROWSER -> bannerState.value = false
        }
    }

    private fun publish(user: ProfileUser?) {
        profileFlow.value = user
        subscriptionFlow.value = user?.hasActivePremium() ?: false
        statusFlow.value = planLabel(user)
        if (subscriptionFlow.value) bannerFlow.value = false
    }

    private fun planLabel(user: ProfileUser?): Int =
        if (user?.hasActivePremium() == true) R.string.profile_subscription_status_active else R.string.profile_subscription_status_no_subscription
}
