/*
 * Builds a flat, ordered list of analytics properties from one AnalyticsInput snapshot. The
 * snapshot covers connection traffic, VPN state, profile and login data, premium and subscription
 * state, limits, device traits, notification state and the stored push source. collect() runs
 * collectUserState() first, then reads the other inputs and appends every property in a fixed
 * order inside one buildList. The helper methods turn raw strings, enums and system readings into
 * property values. getDevicePerformanceClass() stores its result in
 * DevicePerformance.cachedPerformanceClass, and later calls return that stored value without
 * reading the CPU files again.
 */
package app.core

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.caltarex.core.network.InternetConnectionType
import com.caltarex.core.util.device.DevicePerformanceClass
import com.caltarex.notifications.core.GetNotificationsStateUsecase
import com.caltarex.profile.core.data.entity.LoginMethod
import com.caltarex.profile.navigation.SignUpEntryPoint
import com.caltarex.purchases.core.data.PremiumEntryPoint
import com.caltarex.vpncore.data.VpnProviderType
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * Wraps a single AnalyticsInput; every property is computed from it or from platform services at
 * the time collect() runs.
 */
class AnalyticsPropertiesCollector(
    private val input: AnalyticsInput,
) {
    /**
     * Each call re-reads all inputs and returns a new list, so values reflect state at call time
     * rather than construction time.
     */
    fun collect(): List<AnalyticsProperty<*>> {
        val userState = collectUserState()

        val connection = input.connection
        val connectionPrefs = connection.connectionPrefs
        val connectionTypeName = connectionPrefs.connectionType

        // valueOf throws for a name that matches no constant; runCatching turns that into null, so
        // an unrecognised or empty connection type yields no connectionEvent.
        val connectionType = runCatching { InternetConnectionType.valueOf(connectionTypeName) }
            .getOrNull()

        val downloadedBytes = connectionPrefs.downloadedBytes
        val uploadedBytes = connectionPrefs.uploadedBytes
        val connectionState = connectionPrefs.connectionState()

        // Only WIFI and MOBILE produce a value; any other constant or a null parse result gives
        // null.
        val connectionEvent: ConnectionTypeValue? = when (connectionType) {
            InternetConnectionType.WIFI -> PropertyOption(29)
            InternetConnectionType.MOBILE -> PropertyValue(29)
            else -> null
        }

        val isVpnEnabled = connection.vpnState.isEnabled()

        // No else branch, so adding a VpnProviderType constant stops this when expression from
        // compiling until the new constant gets a branch.
        val vpnLocationEvent: VpnProviderValue = when (connection.vpnManager.providerType()) {
            VpnProviderType.SHADOWSOCKS -> UserPropertyValue(20)
            VpnProviderType.MUNITY -> UserPropertyOption(19)
        }

        val userStore = input.userStore
        // Sum of both directions; for example 1000 downloaded and 500 uploaded gives 1500.
        val totalBytes = downloadedBytes + uploadedBytes
        val referralPrefs = input.referralPrefs
        val devicePerformance = input.devicePerformance

        // Properties are added unconditionally and in this order, including those whose value is
        // null.
        return buildList {
            add(ValueProperty(userStore.identifier(), 0))
            // An empty referrer becomes null instead of an empty string.
            add(ValueProperty(referralPrefs.referrer.ifEmpty { null }, 1))
            // Uppercasing with Locale.US keeps the result independent of the device locale, where
            // case rules can differ.
            add(ValueProperty(input.localeProvider.language().uppercase(Locale.US), 2, false))
            add(ValueProperty(input.localeProvider.countryCode, 3))
            // A diagonal of 7.0 or more picks PropertyValue(9); 6.5 picks PropertyOption(8).
            val deviceType: DeviceType = if (devicePerformance.deviceInfo.screenDiagonal >= 7.0f) {
                PropertyValue(9)
            } else {
                PropertyOption(8)
            }
            add(ValueProperty(deviceType))
            // Securitor.id is preferred; the device id provider is consulted only when it is null.
            add(ValueProperty(Securitor.id ?: input.deviceIdProvider.id(), 5))
            add(
                ValueProperty(
                    getDevicePerformanceClass(devicePerformance.context, devicePerformance)
                        .analyticsValue,
                ),
            )
            add(LongProperty(0, getTotalRamMb(devicePerformance.context)))
            add(BooleanProperty(input.premiumStatus.isPremiumPurchased(), 0))
            add(BooleanProperty(input.premiumStatus.isPremiumActive(), 1))
            add(BooleanProperty(input.premiumStatus.hasProfilePremium(), 2))
            add(ValueProperty(referralPrefs.referralCode.ifEmpty { null }, 7))
            add(BooleanProperty(input.premiumPrefs.isLegacyPremium, 3))
            add(BooleanProperty(userState.isVerified))
            add(BooleanProperty(userState.hasProfileUser, 5))
            add(BooleanProperty(input.themeProvider.isDarkMode(), 6))
            add(BooleanProperty(isVpnEnabled, 7))
            // The stored language code is turned into a Locale and named in English, so the value
            // does not change with the UI language.
            add(
                ValueProperty(
                    LanguagePrefs.localeOf(input.languagePrefs.languageCode)
                        .getDisplayLanguage(Locale.ENGLISH),
                    8,
                    false,
                ),
            )
            add(ValueProperty(connectionEvent))
            add(ValueProperty(getNotificationEvent()))
            add(ValueProperty(AppContext.get().packageName, 11, false))
            // A null push source skips toAnalyticsEntryPoint() and adds a null value.
            add(ValueProperty(getPushSource()?.toAnalyticsEntryPoint()))
            add(BooleanProperty(userStore.onboardingFlag, 8))
            add(LongProperty(userState.userId, 1))
            add(ValueProperty(userState.loginType))
            add(ValueProperty(userStore.premiumState, 14))
            add(ValueProperty(connectionState, 15))
            add(LongProperty(2, input.appVersionProvider.versionCode().toLong()))
            val limits = input.limits
            // A limit equal to -2 is reported as null; any other value, for example 100, is
            // widened to 100L.
            add(LongProperty(limits.dailyLimit.takeIf { it != -2 }?.toLong(), 3))
            add(LongProperty(limits.weeklyLimit.takeIf { it != -2 }?.toLong(), 4))
            add(LongProperty(limits.monthlyLimit.takeIf { it != -2 }?.toLong(), 5))
            add(LongProperty(limits.yearlyLimit.takeIf { it != -2 }?.toLong(), 6))
            // "annual" and "monthly" share one value; any other name, including an empty one,
            // falls to the else branch.
            val planValue: SubscriptionPlanValue = when (userStore.planName) {
                "annual", "monthly" -> UserPropertyValue(1)
                "trial" -> UserPropertyOption(2)
                "noBilling" -> UserPropertyOption(1)
                else -> UserPropertyValue(2)
            }
            add(ValueProperty(planValue))
            add(ValueProperty(input.subscriptionTitle, 17))
            // Only "current" and "completed" are distinguished; every other status gets
            // UserPropertyValue(7).
            val statusValue: SubscriptionStatusValue = when (userStore.subscriptionStatus) {
                "current" -> UserPropertyOption(6)
                "completed" -> UserPropertyValue(6)
                else -> UserPropertyValue(7)
            }
            add(ValueProperty(statusValue))
            add(ValueProperty(userState.twoFactorAuth))
            add(LongProperty(7, uploadedBytes))
            add(LongProperty(8, downloadedBytes))
            add(LongProperty(9, totalBytes))
            add(ValueProperty(vpnLocationEvent))
        }
    }

    /**
     * Only the user id, profile presence, verification flag, two-factor event and login type reach
     * the returned UserState.
     */
    private fun collectUserState(): UserState {
        val profile = input.profile
        val profileUser = profile.userProvider.getProfileUser()
        val hasProfileUser = profile.userProvider.getProfileUser() != null
        val loginPrefs = profile.loginPrefs

        // The values below are read but their results are not used.
        if (profile.userProvider.getProfileUser() != null) {
            val signUpEntryPointName = loginPrefs.signUpEntryPoint
            if (signUpEntryPointName.isNotEmpty()) {
                // A stored name that matches no constant becomes UNKNOWN, and every constant leads
                // to Unit.
                val signUpEntryPoint = runCatching { SignUpEntryPoint.valueOf(signUpEntryPointName) }
                    .getOrDefault(SignUpEntryPoint.UNKNOWN)
                when (signUpEntryPoint) {
                    SignUpEntryPoint.REMOTE_TABS_ZERO_SCREEN,
                    SignUpEntryPoint.CREATE_PROFILE_OFFER_SCREEN,
                    SignUpEntryPoint.HISTORY_TOOLBAR_ACTION_BUTTON,
                    SignUpEntryPoint.BOOKMARKS_TOOLBAR_ACTION_BUTTON,
                    SignUpEntryPoint.SETTINGS_SHORTCUT,
                    SignUpEntryPoint.SETTINGS,
                    SignUpEntryPoint.INTRO,
                    SignUpEntryPoint.SPEED_DIAL_TILE,
                    SignUpEntryPoint.PASSWORD_MANAGER_SETTINGS,
                    SignUpEntryPoint.PASSWORDS_LIST_TOOLBAR_ACTION_BUTTON,
                    SignUpEntryPoint.UNKNOWN,
                    SignUpEntryPoint.VPN_APP_BUY_SUBSCRIPTION_SCREEN,
                    SignUpEntryPoint.VPN_APP_SETTINGS_SCREEN,
                    SignUpEntryPoint.DEEP_LINK,
                    SignUpEntryPoint.WHATS_NEW,
                    SignUpEntryPoint.ALOHA_ID_CONFIRMATION_FLOW,
                    SignUpEntryPoint.PROMO_CODE_ACTIVATION_FLOW,
                    -> Unit
                }
            }
        }
        val userFlags = profile.userFlags
        if (profileUser != null) {
            userFlags.loginFlag
        }
        if (profileUser != null) {
            userFlags.verifiedFlag
        }
        if (profileUser != null) {
            userFlags.twoFactorFlag
        }
        // Null when there is no profile user, so the verified property then carries null instead
        // of false.
        val isVerified = profileUser?.isVerified()
        if (profileUser != null) {
            userFlags.profileFlag
        }
        if (profileUser != null) {
            userFlags.signUpFlag
        }
        if (profileUser != null) {
            val lastLoginTimestamp = userFlags.lastLoginTimestamp
            if (lastLoginTimestamp > 0L) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(lastLoginTimestamp))
            }
        }

        // A stored login method name that matches no LoginMethod constant, including an empty
        // one, is treated as UNAUTHORIZED.
        val loginMethod = runCatching { LoginMethod.valueOf(loginPrefs.loginMethod) }
            .getOrDefault(LoginMethod.UNAUTHORIZED)
        // Every LoginMethod constant has a branch, so the result is never null.
        val loginType: LoginType = when (loginMethod) {
            LoginMethod.EMAIL -> LoginPropertyValue(7)
            LoginMethod.FACEBOOK -> LoginPropertyOption(7)
            LoginMethod.GOOGLE -> LoginPropertyValue(8)
            LoginMethod.UNAUTHORIZED -> LoginPropertyOption(8)
        }

        // Null without a profile user; otherwise has2fa chooses between the two events.
        val twoFactorAuthEvent: TwoFactorAuthEvent? = profileUser?.let {
            if (it.has2fa) UserPropertyValue(8) else UserPropertyOption(7)
        }

        return UserState(
            userId = profileUser?.id,
            hasProfileUser = hasProfileUser,
            isVerified = isVerified,
            twoFactorAuth = twoFactorAuthEvent,
            loginType = loginType,
        )
    }

    /**
     * Parses the stored push source of the form "name" or "name::param" into a PremiumEntryPoint,
     * or null.
     */
    private fun getPushSource(): PremiumEntryPoint? {
        val pushSource = input.userStore.pushSource

        // Blank strings and the literal "unknown" return before any splitting.
        if (pushSource.isBlank() || pushSource == "unknown") {
            return null
        }

        // For example "push::promo" splits into ["push", "promo"], giving the name "push" and the
        // parameter "promo"; with no "::" the parameter is null.
        val pushSourceArray = pushSource.split("::")

        val analyticsSource = pushSourceArray.first()
        val analyticsSourceParam = pushSourceArray.getOrNull(1)

        // DeepLink, localOfferNotification, push and tile need a parameter after "::"; without one
        // the !! throws NullPointerException, which nothing here catches, so it propagates out of
        // collect(). Unmatched names return null.
        return when (analyticsSource) {
            "App start promo" -> PremiumEntryPoint.AppStartPromo
            "DeepLink" -> PremiumEntryPoint.DeepLink(analyticsSourceParam!!)
            "localOfferNotification" -> PremiumEntryPoint.LocalOfferNotification(analyticsSourceParam!!)
            "Menu fallback banner" -> PremiumEntryPoint.MenuFallbackBanner
            "topChatBanner" -> PremiumEntryPoint.PremiumPlusEntryPoint.ChatTopBanner
            "dailyLimitExceededMessage" -> PremiumEntryPoint.PremiumPlusEntryPoint.LimitExceededMessageUpgradeButton
            "premiumPlusSettingsAIModelSelection" -> PremiumEntryPoint.PremiumPlusEntryPoint.SettingsAIModelSelection
            "welcomeMessage" -> PremiumEntryPoint.PremiumPlusEntryPoint.WelcomeMessageUpgradeButton
            "Premium settings item" -> PremiumEntryPoint.PremiumSettingsItem
            "Premium theme" -> PremiumEntryPoint.PremiumTheme
            "ShortcutTryPremiumVPN" -> PremiumEntryPoint.PremiumVpnShortcut
            "Privacy Report Screen" -> PremiumEntryPoint.PrivacyReport
            "Profile user – AI badge" -> PremiumEntryPoint.ProfileAIBadge
            "Profile user – files badge" -> PremiumEntryPoint.ProfileFilesBadge
            "Profile user – themes badge" -> PremiumEntryPoint.ProfileThemesBadge
            "Profile user – status" -> PremiumEntryPoint.ProfileUserStatus
            "Profile user – VPN badge" -> PremiumEntryPoint.ProfileVpnBadge
            "push" -> PremiumEntryPoint.Push(analyticsSourceParam!!)
            "Premium renewal" -> PremiumEntryPoint.Renewal
            "premiumSettingsAIModelSelection" -> PremiumEntryPoint.SettingsAIModelSelection
            "Download threads setting" -> PremiumEntryPoint.SettingsDownloadThreads
            "premium_app_icon" -> PremiumEntryPoint.SettingsPremiumAppIcon
            "Simultaneous downloads setting" -> PremiumEntryPoint.SettingsSimultaneousDownloads
            "Settings WFS switch" -> PremiumEntryPoint.SettingsWfsSwitch
            "Speed dial header gift" -> PremiumEntryPoint.SpeedDialHeaderGift
            "System downloads folder" -> PremiumEntryPoint.SystemDownloadsFolder
            "tile" -> PremiumEntryPoint.Tile(analyticsSourceParam!!)
            "unknown" -> PremiumEntryPoint.Unknown
            "VPN Auto start" -> PremiumEntryPoint.VpnAutoStart
            "ShortcutAutoStartVPN" -> PremiumEntryPoint.VpnAutoStartShortcut
            "VPN basic profile dialog" -> PremiumEntryPoint.VpnBasicProfileDialog
            "VPN bottom sheet premium server country" -> PremiumEntryPoint.VpnBottomSheetPremiumServerCountry
            "VPN connect button" -> PremiumEntryPoint.VpnConnectButton
            "VPN phone wide" -> PremiumEntryPoint.VpnPhoneWide
            "VPN premium settings item" -> PremiumEntryPoint.VpnPremiumSettingsItem
            "VPN profile settings banner" -> PremiumEntryPoint.VpnProfilePromoBanner
            "popupVpnCountryEasily" -> PremiumEntryPoint.VpnPromoDialog
            "VPN premium server country" -> PremiumEntryPoint.VpnServersListPremiumServerCountry
            "ShortcutWFS" -> PremiumEntryPoint.WfsShortcut
            " " -> PremiumEntryPoint.Zip
            else -> null
        }
    }

    /**
     * Derives a notification state the same way for every call and maps it to a property; the
     * usecase object supplies only prefs and context.
     */
    private fun getNotificationEvent(): NotificationStateValue {
        val usecase = input.notificationsStateUsecase
        val notificationsState =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    AppContext.context.applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The stored denial flag separates NOT_ALLOWED from NO_PERMISSION, since the
                // permission check alone does not show whether the user refused.
                if (usecase.notificationPrefs.permissionDenied) {
                    GetNotificationsStateUsecase.Result.NOT_ALLOWED
                } else {
                    GetNotificationsStateUsecase.Result.NO_PERMISSION
                }
            } else {
                val notificationManager = NotificationManagerCompat.from(usecase.context)
                // With the permission granted or not required, the app-level switch being off
                // gives DISABLED.
                if (!notificationManager.areNotificationsEnabled()) {
                    GetNotificationsStateUsecase.Result.DISABLED
                } else {
                    // allChannelsEnabled starts true, so an app with no channels is reported as
                    // ENABLED.
                    var allChannelsEnabled = true
                    var anyChannelEnabled = false
                    try {
                        // For example channels with importance DEFAULT and NONE leave
                        // allChannelsEnabled false and anyChannelEnabled true, giving
                        // PARTIALLY_ENABLED.
                        for (channel in notificationManager.notificationChannels) {
                            if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                                allChannelsEnabled = false
                            } else {
                                anyChannelEnabled = true
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    when {
                        allChannelsEnabled -> GetNotificationsStateUsecase.Result.ENABLED
                        anyChannelEnabled -> GetNotificationsStateUsecase.Result.PARTIALLY_ENABLED
                        else -> GetNotificationsStateUsecase.Result.DISABLED
                    }
                }
            }

        // Exhaustive over all five results, so a new Result constant requires a branch here.
        return when (notificationsState) {
            GetNotificationsStateUsecase.Result.ENABLED ->
                NotificationPropertyValue(6)

            GetNotificationsStateUsecase.Result.PARTIALLY_ENABLED ->
                NotificationPropertyOption(7)

            GetNotificationsStateUsecase.Result.NO_PERMISSION ->
                NotificationPropertyOption(6)

            GetNotificationsStateUsecase.Result.NOT_ALLOWED ->
                NotificationPropertyValue(7)

            GetNotificationsStateUsecase.Result.DISABLED ->
                NotificationPropertyOption(5)
        }
    }

    /**
     * Classifies the device from core count, average maximum CPU frequency and the per-app memory
     * class.
     */
    private fun getDevicePerformanceClass(
        context: Context,
        devicePerformance: DevicePerformance,
    ): DevicePerformanceClass {
        // The cached value is shared through DevicePerformance, so once set, later calls return it
        // without reading any sysfs files.
        val cachedClass = DevicePerformance.cachedPerformanceClass
        if (cachedClass != null) {
            return cachedClass
        }

        var devicePerformanceClass: DevicePerformanceClass = DevicePerformanceClass.LOW

        val coresCount = Runtime.getRuntime().availableProcessors()
        // memoryClass is the per-application heap limit in megabytes, not the device's total RAM.
        val maxRamMb = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
        var cpuSum = 0
        var cpuCount = 0
        // Stays -1 when no frequency file could be read, which forces LOW below.
        var maxCpuFreqMhz = -1

        // Each core's maximum frequency file is read; a missing or unreadable file makes
        // runCatching discard that core without stopping the loop.
        for (coreIndex in 0 until coresCount) {
            runCatching {
                RandomAccessFile(
                    String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                        coreIndex,
                    ),
                    "r",
                ).also { reader ->
                    val line = reader.readLine()
                    if (line != null) {
                        // A line the pattern does not match, or whose match fails to parse, counts
                        // as 0 and still increases cpuCount, which lowers the average.
                        val value = runCatching {
                            val matcher = devicePerformance.pattern.matcher(line)
                            if (matcher.find()) Integer.parseInt(matcher.group(0)!!) else 0
                        }.getOrDefault(0)
                        // The file gives kHz; dividing by 1000 gives MHz, for example 2400000
                        // becomes 2400.
                        cpuSum += value / 1000
                        ++cpuCount
                        reader.close()
                    } else {
                        reader.close()
                        return@runCatching
                    }
                }
            }.getOrNull()
        }

        if (cpuCount != 0) {
            // Average rounded up: cores reading 2400 and 1801 MHz give 4201 / 2 = 2100.5, rounded
            // to 2101.
            maxCpuFreqMhz = ceil(cpuSum.toFloat() / cpuCount).toInt()
        }

        // Any one weak trait gives LOW; HIGH needs all three strong ones. For example 8 cores,
        // 2101 MHz and a memory class of 256 give HIGH, while 6 cores with the same values give
        // AVERAGE.
        if (coresCount <= 4 || maxCpuFreqMhz <= 1300 || maxRamMb <= 128) {
            devicePerformanceClass = DevicePerformanceClass.LOW
        } else if (coresCount >= 8 && maxCpuFreqMhz > 2050 && maxRamMb > 160) {
            devicePerformanceClass = DevicePerformanceClass.HIGH
        } else {
            devicePerformanceClass = DevicePerformanceClass.AVERAGE
        }

        // Stored before returning, so the file reads above happen only on calls that find no
        // cached value.
        DevicePerformance.cachedPerformanceClass = devicePerformanceClass

        return devicePerformanceClass
    }

    /**
     * Reports total device memory from ActivityManager.MemoryInfo, unlike the memory class used
     * for classification.
     */
    private fun getTotalRamMb(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // totalMem is in bytes and is divided by 1,000,000, so 4,000,000,000 bytes is reported as
        // 4000.
        return (memoryInfo.totalMem / 1000000L).toInt().toLong()
    }

    /**
     * Carries the profile-derived values from collectUserState() into collect(); the nullable
     * fields are null when there is no profile user.
     */
    private data class UserState(
        val userId: Long?,
        val hasProfileUser: Boolean,
        val isVerified: Boolean?,
        val twoFactorAuth: TwoFactorAuthEvent?,
        val loginType: LoginType,
    )
}
