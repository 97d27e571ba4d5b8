/*
 * Holds the profile settings screen state. It builds the initial header snapshot from the current
 * user and premium status, and exposes flows for errors, the resend button, dialogs, messages and
 * toasts. Subclasses supply viewContext, which the header's user status label needs. The header is
 * built once, when the object is constructed. The resend button switches between two shared state
 * instances, an enabled resend label and a disabled email-sent label.
 */
package com.caltarex.profile.settings

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.DrawableRes
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.BaseViewModel
import unnamed.BuySubscriptionNavigator
import unnamed.CurrentUserProvider
import unnamed.LogOutUseCase
import unnamed.PremiumInfoProvider
import unnamed.ProfileRepository
import unnamed.ResultUtils
import unnamed.StringResources
import unnamed.ia2

abstract class ProfileSettingsBaseViewModel : BaseViewModel() {

    /**
     * Supplies the Context passed to the label provider when the header's user status is built.
     */
    abstract val viewContext: Context

    data class HeaderState(
        val userEmail: String,
        val userStatus: Spanned,
        val hasActivePremium: Boolean,
        val isEmailVerified: Boolean,
        @DrawableRes val backgroundRes: Int
    )

    // Dependencies are resolved from the global dependency container
    private val premiumInfoProvider: PremiumInfoProvider =
        ia2.h().a.d.a(null, PremiumInfoProvider::class, null) as PremiumInfoProvider
    /**
     * The resend extension calls resendVerificationEmail on this repository.
     */
    val profileRepository = ProfileRepository()
    private val profileUserProvider: CurrentUserProvider =
        ia2.h().a.d.a(null, CurrentUserProvider::class, null) as CurrentUserProvider
    private val buySubscriptionNavigator: BuySubscriptionNavigator =
        ia2.h().a.d.a(null, BuySubscriptionNavigator::class, null) as BuySubscriptionNavigator
    private val userDescriptionLabelProvider = ProfileUserDescriptionLabelProvider()
    private val logOutUsecase: LogOutUseCase =
        ia2.h().a.d.a(null, LogOutUseCase::class, null) as LogOutUseCase

    /**
     * A null value means there is no error to show.
     */
    val errorState = MutableStateFlow<String?>(null)
    /**
     * Starts enabled; the resend extension swaps in the email-sent state before its request.
     */
    val resendButtonState = MutableStateFlow<ResendButtonState>(ResendButtonState.ResendButton.instance)

    /**
     * messageEvents carries string resource ids, as the resend failure path shows.
     */
    val dialogEvents = ResultUtils.createEventFlow()
    val messageEvents = ResultUtils.createEventFlow()
    val toastEvents = ResultUtils.createEventFlow()

    /**
     * With no current user, the email and status fall back to empty values.
     */
    val headerState = MutableStateFlow(
        HeaderState(
            userEmail = profileUserProvider.getCurrentUser()?.email.orEmpty(),
            userStatus = profileUserProvider.getCurrentUser()?.let { userDescriptionLabelProvider.getUserDescriptionSpannable(viewContext, it) }
                ?: SpannableString(""),
            hasActivePremium = premiumInfoProvider.hasActivePremiumSubscription(),
            isEmailVerified = profileUserProvider.isCurrentUserVerified(),
            backgroundRes = getHeaderBackgroundRes()
        )
    )

    /**
     * Verification is checked first, so a null or unverified user gets the not-verified background
     * even with premium; for example, null user gives null != true, which picks not-verified.
     */
    fun getHeaderBackgroundRes(): Int {
        return when {
            profileUserProvider.getCurrentUser()?.isVerified != true -> R.drawable.bg_profile_header_background_not_verified
            premiumInfoProvider.hasActivePremiumSubscription() -> R.drawable.bg_profile_header_background_premium
            else -> R.drawable.bg_profile_header_background_standard
        }
    }

    /**
     * Each label is resolved once, when its companion instance is created.
     */
    abstract class ResendButtonState(val label: String, val enabled: Boolean) {
        class ResendButton : ResendButtonState(StringResources.getString(com.caltarex.resources.R.string.profile_verification_resend, "LocalizedContextHolder.context.getString(key)"), true) {
            companion object {
                val instance = ResendButton()
            }
        }

        class EmailSentButtonState :
            ResendButtonState(StringResources.getString(com.caltarex.resources.R.string.profile_verification_email_sent_button, "LocalizedContextHolder.context.getString(key)"), false) {
            companion object {
                val instance = EmailSentButtonState()
            }
        }
    }
}
