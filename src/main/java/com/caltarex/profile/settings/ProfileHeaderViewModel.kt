/*
 * Abstract ViewModel that builds the profile header. It takes the subscription cache and the user
 * and version providers from Koin's global context. From these it makes a HeaderData snapshot
 * holding the email, description, premium and verification state and a background drawable, and
 * exposes it through headerDataState. Subclasses supply the Context used to build the description
 * spannable. refreshProfile runs a user sync, with isLoading true while it runs.
 */
package com.caltarex.profile.settings

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltarex.profile.core.data.entity.ProfileUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import unnamed.AnalyticsTracker
import unnamed.EventChannel
import unnamed.HeaderData
import unnamed.LogTracker
import unnamed.ProfileStatus
import unnamed.ProfileUserProvider
import unnamed.ProfileUserSynchronizer
import unnamed.SubscriptionCache
import unnamed.VersionInfoProvider

abstract class ProfileHeaderViewModel : ViewModel() {
    /**
     * Resolved from GlobalContext when the instance is built, so Koin must already be started with
     * these types registered, or construction fails.
     */
    val premiumInfoProvider = GlobalContext.get().get<SubscriptionCache>()
    val coroutineScope = ProfileUserSynchronizer()
    val profileUserProvider = GlobalContext.get().get<ProfileUserProvider>()
    val versionInfoProvider = GlobalContext.get().get<VersionInfoProvider>()
    val analyticsTracker = GlobalContext.get().get<AnalyticsTracker>()
    val stateHolder = LogTracker()
    val descriptionLabelProvider = ProfileUserDescriptionLabelProvider()

    val userState = MutableStateFlow<ProfileUser?>(null)
    /**
     * Collectors of userFlow get nothing until userState holds a non-null user.
     */
    val userFlow = userState.filterNotNull()

    val statusState = MutableStateFlow(ProfileStatus.INITIAL)
    val statusFlow = statusState

    val headerState = EventChannel<String>()
    val headerFlow = headerState

    val titleState = EventChannel<String>()
    val titleFlow = titleState

    val buttonState = EventChannel<String>()
    val buttonFlow = buttonState

    val loadingState = EventChannel<Boolean>()
    val loadingFlow = loadingState

    val isLoading = MutableStateFlow(false)

    /**
     * It has no initializer, so it is assigned in init, which runs after the property initializers
     * above; that order lets init read the providers.
     */
    val headerDataState: MutableStateFlow<HeaderData>

    abstract fun getContext(): Context

    init {
        // Each value falls back to a blank or false default when getCurrentUser returns null, so
        // the header can be built with no signed-in user.
        val email = profileUserProvider.getCurrentUser()?.email ?: ""
        val userDescriptionSpannable: Spanned =
            profileUserProvider.getCurrentUser()?.let { descriptionLabelProvider.getUserDescriptionSpannable(getContext(), it) }
                ?: SpannableString("")
        val isPremiumActive = premiumInfoProvider.isActive()
        val isEmailVerified = profileUserProvider.getCurrentUser()?.isVerified ?: false
        val backgroundResId = getHeaderBackgroundResId()

        headerDataState = MutableStateFlow(
            HeaderData(
                email = email,
                description = userDescriptionSpannable,
                isPremiumActive = isPremiumActive,
                isEmailVerified = isEmailVerified,
                backgroundResId = backgroundResId
            )
        )

        profileUserProvider.profileUserFlow
            .map { it?.has2fa == true }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                profileUserProvider.getCurrentUser()?.has2fa == true
            )
    }

    open suspend fun refreshProfile() {
        isLoading.value = true
        // join suspends until the sync job ends, so isLoading goes back to false only after
        // synchronizeProfileUser has finished.
        coroutineScope.launch { coroutineScope.synchronizeProfileUser() }
            .join()
        isLoading.value = false
    }

    fun getHeaderBackgroundResId(): Int {
        // Cases are checked in order, so verification wins: an unverified premium user, or no user
        // at all (null != true), gets the not-verified background.
        return when {
            profileUserProvider.getCurrentUser()?.isVerified != true -> R.drawable.bg_profile_header_background_not_verified
            premiumInfoProvider.isActive() -> R.drawable.bg_profile_header_background_premium
            else -> R.drawable.bg_profile_header_background_standard
        }
    }
}
