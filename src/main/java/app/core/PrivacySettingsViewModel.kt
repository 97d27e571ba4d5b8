package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.caltarex.gdpr.AnalyticsSwitchRequestWorker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * View model of the privacy settings: the UX-improvement and crash-reporting toggles, the VPN state
 * and the outcome of each analytics opt-out request.
 */
class PrivacySettingsViewModel : ViewModel() {
    private val privacyPreferences = PrivacyPreferences.INSTANCE

    @JvmField
    val uxImprovementState = MutableStateFlow(privacyPreferences.isUxImprovementProgramEnabled())

    @JvmField
    val crashReportingState = MutableStateFlow(privacyPreferences.isCrashReportingEnabled())

    @JvmField
    val vpnState: StateFlow<*> = VpnConnectionHolder.getConnectionManager().stateFlow

    /** true once an opt-out reached the server, false when the request failed and waits for a retry. */
    @JvmField
    val optOutState = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun setUxImprovementEnabled(enabled: Boolean) {
        privacyPreferences.setUxImprovementProgramEnabled(enabled)
        uxImprovementState.value = enabled
    }

    fun setCrashReportingEnabled(enabled: Boolean) {
        privacyPreferences.setCrashReportingEnabled(enabled)
        crashReportingState.value = enabled
    }

    /**
     * Runs the analytics switch worker with analytics disabled and reports its first outcome: a
     * worker that will retry counts as failed for now. Either way both toggles are now off, as the
     * screen shows them.
     */
    suspend fun optOut() {
        val request = OneTimeWorkRequest.Builder(AnalyticsSwitchRequestWorker::class.java)
            .setInputData(Data.Builder().putBoolean("is_analytics_enabled", false).build())
            .build()
        val workManager = WorkManager.getInstance(AppContext.get())
        workManager.enqueue(request)
        val info = workManager.getWorkInfoByIdLiveData(request.id).asFlow().first {
            it != null && (it.state.isFinished || (it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0))
        }
        val succeeded = info.state == WorkInfo.State.SUCCEEDED
        if (succeeded) {
            OptOutPreferences.optOutDelegate.setValue(OptOutPreferences.INSTANCE, OptOutPreferences.properties[3], true)
        }
        setUxImprovementEnabled(false)
        setCrashReportingEnabled(false)
        optOutState.emit(succeeded)
    }
}
