/*
 * Builds the coloured account-status label shown for a profile, choosing one of four texts. Checks
 * run in a fixed order: an unverified email wins first, then the user's own premium with its end
 * date, then the premium flag from the injected provider, and otherwise a free-account text with
 * an accent-coloured upgrade part. Each builder sets its text colours from theme attributes of the
 * passed context, while strings come from the localized context holder. Any failure while building
 * is logged as a non-fatal event and an empty label is returned. Constructor dependencies default
 * to lookups in the root scope of the current dependency context.
 */
package com.caltarex.profile.settings

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.Keep
import androidx.core.text.buildSpannedString
import com.caltarex.component.R as ComponentR
import com.caltarex.core.analytics.exception.NonFatalEvent
import com.caltarex.profile.core.data.entity.ProfileUser
import com.caltarex.resources.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.AppLocale
import unnamed.ApplicationContextHolder
import unnamed.DependencyContext
import unnamed.DrawableSpan
import unnamed.LocalizedContextHolder
import unnamed.PremiumInfoProvider
import unnamed.RemoteExceptionsLogger
import unnamed.ServiceController
import unnamed.VersionTypeNames
import unnamed.resolveThemeColor

@Keep
class ProfileUserDescriptionLabelProvider(
    private val premiumInfoProvider: PremiumInfoProvider =
        DependencyContext.current().registry.rootScope.get(null, PremiumInfoProvider::class, null),
    private val buildConfigInfoProvider: ServiceController =
        DependencyContext.current().registry.rootScope.get(null, ServiceController::class, null),
    private val remoteExceptionsLogger: RemoteExceptionsLogger =
        DependencyContext.current().registry.rootScope.get(null, RemoteExceptionsLogger::class, null),
) {

    /**
     * Produces the status text for a user whose premium comes only from the provider, drawn wholly
     * in the theme's secondary text colour.
     */
    private fun getActivePremiumSpannedString(context: Context): SpannedString {
        return buildSpannedString {
            val secondaryTextColor = resolveThemeColor(ComponentR.attr.textColorSecondary, context)
            val secondaryForegroundSpan = ForegroundColorSpan(secondaryTextColor)
            // Start is taken before appending, so the span covers exactly the appended text; in a
            // fresh builder it is 0.
            val start = length
            val text = LocalizedContextHolder.context.getString(R.string.profile_subscription_status_active)
            append(text)
            setSpan(secondaryForegroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Produces the active-until text, with the end time inserted as a formatted date, all in the
     * secondary colour.
     */
    private fun getPremiumInfoSpannedString(context: Context, premiumEndTimeMillis: Long): SpannedString {
        return buildSpannedString {
            val secondaryTextColor = resolveThemeColor(ComponentR.attr.textColorSecondary, context)
            val secondaryForegroundSpan = ForegroundColorSpan(secondaryTextColor)
            val start = length
            val formattedDate = getFormattedPremiumEndDate(premiumEndTimeMillis)
            val text = LocalizedContextHolder.context.getString(
                R.string.profile_subscription_status_active_until,
                formattedDate,
            )
            append(text)
            setSpan(secondaryForegroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Produces the free-account text in the secondary colour followed by an upgrade prompt in the
     * accent colour.
     */
    private fun getUpgradeSpannedString(context: Context): SpannedString {
        return buildSpannedString {
            val secondaryTextColor = resolveThemeColor(ComponentR.attr.textColorSecondary, context)
            val secondaryForegroundSpan = ForegroundColorSpan(secondaryTextColor)
            val start = length
            val freeAccountText =
                LocalizedContextHolder.context.getString(R.string.profile_subscription_status_no_subscription)
            append(freeAccountText)
            setSpan(secondaryForegroundSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // With the span end exclusive, this space falls outside the secondary-coloured range.
            append(" ")
            val upgradeTextColor = resolveThemeColor(ComponentR.attr.accentColorPrimary, context)
            val upgradeForegroundSpan = ForegroundColorSpan(upgradeTextColor)
            // Taken after the space, so the accent colour starts at the upgrade text and not at
            // the separator.
            val upgradeStart = length
            val upgradeText =
                LocalizedContextHolder.context.getString(R.string.profile_subscription_status_upgrade)
            append(upgradeText)
            setSpan(upgradeForegroundSpan, upgradeStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Produces the not-verified text with a warning drawable span at its start; it uses the
     * application context rather than a themed one.
     */
    private fun getVerifyEmailSpannedString(): SpannedString {
        return buildSpannedString {
            // The two leading spaces give the span over index 0 to 1 a character to cover, and the
            // second space separates it from the text.
            val text = "  " + LocalizedContextHolder.context.getString(R.string.profile_subscription_status_not_verified)
            append(text)
            val context = ApplicationContextHolder.context
            setSpan(
                DrawableSpan(ComponentR.drawable.ic_verify_email_warning, context),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
        }
    }

    /**
     * Formats an epoch time in milliseconds as day, full month name and year in the given locale.
     */
    fun getFormattedPremiumEndDate(
        durationMillis: Long,
        locale: Locale = AppLocale.current(),
    ): String {
        // The round trip through Duration hands the same millisecond value to format, which reads
        // it as epoch time.
        val duration = durationMillis.toDuration(DurationUnit.MILLISECONDS)
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared across
        // threads.
        val formatter = SimpleDateFormat("d MMMM yyyy", locale)
        return formatter.format(duration.inWholeMilliseconds)
    }

    /**
     * Returns the label for the user, never throwing from the label-building steps.
     */
    fun getUserDescriptionSpannable(themedContext: Context, profileUser: ProfileUser): SpannedString {
        // Read before runCatching so the same value is also reported in the failure message.
        val isPremiumActive = premiumInfoProvider.isPremiumActive()
        // Exceptions from resource lookups or theme colour resolution land in getOrElse; the
        // logged user is a copy with the token replaced by a placeholder.
        return runCatching {
            when {
                !profileUser.isVerified -> {
                    getVerifyEmailSpannedString()
                }

                profileUser.hasActivePremium() -> {
                    // hasActivePremium returned true only with a non-null end time, so the
                    // non-null assertion holds here.
                    getPremiumInfoSpannedString(themedContext, profileUser.premiumEndTimeMillis!!)
                }

                isPremiumActive -> {
                    getActivePremiumSpannedString(themedContext)
                }

                else -> {
                    getUpgradeSpannedString(themedContext)
                }
            }
        }.getOrElse { error ->
            remoteExceptionsLogger.log(
                UserDescriptionNonFatalEvent(
                    message = """
                        Cannot create description for user=[${profileUser.copy(token = "<hidden>")}],
                        isPremiumActive=[$isPremiumActive],
                        version type=[${run { buildConfigInfoProvider.getBrowserName(); VersionTypeNames.nameOf(2) }}],
                        profileUser.hasActivePremium()=[${runCatching { profileUser.hasActivePremium() }.getOrElse { "FAILED" }}],
                        profileUser.getPremiumEndTimeMillis()=[${profileUser.premiumEndTimeMillis}],
                        isPremiumActive=[$isPremiumActive].",
                    """.trimIndent(),
                    cause = error,
                ),
            )
            // On failure the caller gets an empty label instead of an exception.
            SpannedString("")
        }
    }

    /**
     * Carries the failure message and its cause to the remote exceptions logger as a non-fatal
     * event.
     */
    class UserDescriptionNonFatalEvent(
        message: String,
        cause: Throwable,
    ) : NonFatalEvent(message, cause, true)
}
