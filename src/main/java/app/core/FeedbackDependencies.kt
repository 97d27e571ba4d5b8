package app.core

import android.content.Context
import android.content.Intent
import com.caltarex.feedback.FeedbackSendingState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What FeedbackSender needs: where it reports its state, the feedback API, the app language, the
 * premium state, the context that checks and starts the mail fallback.
 */
class FeedbackDependencies(
    val sendingState: StateController,
    val feedbackApi: FeedbackApi,
    val appLanguage: AppLanguage,
    val premiumState: PremiumInfoProvider,
    val mailEnvironment: Context,
    val intentLauncher: IntentLauncher,
) {
    class StateController(private val state: MutableStateFlow<FeedbackSendingState>) {
        fun update(value: FeedbackSendingState) {
            state.value = value
        }
    }

    /** Starts the mail intent from the application context. */
    class IntentLauncher(private val context: Context) {
        fun launch(intent: Intent) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
