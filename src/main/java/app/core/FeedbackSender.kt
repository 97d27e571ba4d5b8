/*
 * Submits a user's feedback and reports progress through a shared sending state. It marks SENDING,
 * then calls the feedback API with the message plus device, locale, region, support-id and premium
 * details, and marks SENT on success. If the call throws, the stack trace is printed. When mail
 * support is available, the same details are packed into a mailto URI and handed to the intent
 * launcher; otherwise the state becomes ERROR.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.caltarex.core.application.ApplicationType
import com.caltarex.feedback.FeedbackSendingState
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class FeedbackSender(
    private val feedbackDeps: FeedbackDependencies,
    private val subject: String,
    private val category: String,
    private val email: String,
    private val message: String
) {
    /**
     * This fixed type code goes with every API submission, while the email body labels the report
     * as a bug in its own line.
     */
    private val feedbackType = "3"
    /**
     * The API is tried first. On any other Exception than cancellation, a mailto intent is the fallback when mail is
     * available; otherwise the state ends as ERROR.
     */
    suspend fun send() {
        val stateController = feedbackDeps.sendingState
        stateController.update(FeedbackSendingState.SENDING)
        try {
            // The API gets the English display name of the app's chosen language code. The email
            // fallback instead uses the device's first configured locale, so the two can differ.
            feedbackDeps.feedbackApi.sendFeedback(
                feedbackType = feedbackType,
                subject = subject,
                category = category,
                email = email,
                country = RegionPreferences.country,
                language = AppLanguage.toLocale(feedbackDeps.appLanguage.code).getDisplayLanguage(Locale.ENGLISH),
                message = message,
                version = "2.4.2(226042)",
                osVersion = Build.VERSION.RELEASE,
                deviceType = DeviceInfo.deviceType(),
                supportUserId = AnalyticsClient.Companion.get().supportUserId ?: "unknown",
                // Only the browser build reports its own platform code
                platform = if ("com.example.vpn" == "com.example.browser") "androidTurbo" else ApplicationType.VPN.backendOsCode,
                premium = if (feedbackDeps.premiumState.isPremium()) "1" else "0"
            )
            stateController.update(FeedbackSendingState.SENT)
            // Returning here stops the email fallback below from running after a successful
            // submission.
            return
        } catch (e: Exception) {
            // Rethrowing cancellation lets it stop the send instead of triggering the email
            // fallback.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
        if (MailSupport.isAvailable(feedbackDeps.mailEnvironment)) {
            stateController.update(FeedbackSendingState.SENDING_VIA_EMAIL)
            val bodyStringBuilder = StringBuilder()
                .append(message)
                .append("\n\n")
                .append("---\n\n")
                .append("Information for customer support specialist:\n")
                .append("version: 2.4.2(226042)\n")
                .append("platform: ").append(if ("com.example.vpn" != "com.example.browser") ApplicationType.VPN.backendOsCode else "androidTurbo").append("\n")
                .append("osversion: ").append(Build.VERSION.RELEASE).append("\n")
                .append("devicetype: ").append(DeviceInfo.deviceType()).append("\n")
                .append("country: ").append(RegionPreferences.country).append("\n")
                .append("language: ").append(
                    AppContext.context.resources.configuration.locales[0].getDisplayLanguage(Locale("en")).let {
                        // An empty display name becomes unknown; otherwise it is lowercased, e.g.
                        // English becomes english.
                        if (it.isEmpty()) "unknown" else it.lowercase(Locale.ROOT)
                    }
                ).append("\n")
                .append("support_user_id: ").append(if (!SupportIdPolicy.isEnabled()) "disabled" else AnalyticsClient.Companion.get().supportUserId ?: "unknown").append("\n")
                .append("premium: ").append(if (feedbackDeps.premiumState.isPremium()) "yes" else "no").append("\n")
                .append("feedback type: bug").append("\n")
                .append("sent via email: yes")

            // Subject and body are percent-encoded separately, so spaces, newlines and ampersands
            // cannot break the mailto query; e.g. a & in the message becomes %26.
            val subjectEncoded = Uri.encode(subject)
            val bodyEncoded = Uri.encode(bodyStringBuilder.toString())
            val fullUri = "mailto:support@helpdesk.example?subject=$subjectEncoded&body=$bodyEncoded"

            // In this method the state stays SENDING_VIA_EMAIL after the launch, since nothing
            // marks it SENT.
            val sendEmailIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse(fullUri) }
            feedbackDeps.intentLauncher.launch(sendEmailIntent)
        } else {
            stateController.update(FeedbackSendingState.ERROR)
        }
    }
}
