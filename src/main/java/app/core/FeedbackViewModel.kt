/*
 * Holds the feedback screen's send state and a counter that ticks on form edits, and sends the
 * form by assembling FeedbackSender's dependencies from Koin and the app context on each call.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.caltarex.feedback.FeedbackSendingState
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import java.util.Locale

/**
 * View model of the feedback form: the sending state and the form-change ticks that recompute the
 * send button.
 */
class FeedbackViewModel : ViewModel() {
    val sendingState = MutableStateFlow(FeedbackSendingState.IDLE)
    val subjectState = MutableStateFlow(0)
    val emailState = MutableStateFlow(0)

    fun onFormChanged() {
        // Incrementing makes each edit a new value, so the StateFlow, which drops values equal to
        // the current one, still emits.
        subjectState.value = subjectState.value + 1
    }

    suspend fun sendFeedback(subject: String, name: String, email: String, feedback: String) {
        val koin = GlobalContext.get()
        // Built fresh per send; the sender reports its progress back through sendingState.
        val dependencies = FeedbackDependencies(
            FeedbackDependencies.StateController(sendingState),
            koin.get<FeedbackApi>(),
            AppLanguage(Locale.getDefault().toLanguageTag()),
            koin.get<PremiumInfoProvider>(),
            AppContext.get(),
            FeedbackDependencies.IntentLauncher(AppContext.get()),
        )
        FeedbackSender(dependencies, subject, name, email, feedback).send()
    }
}
