package app.core

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class DelayedLaunchLambda(
  val activity: AppCompatActivity,
  completionContinuation: Continuation<*>?,
  val config: LaunchConfig,
  val viewModel: VpnConnectionManager,
) : suspend (CoroutineScope) -> Unit {
  // Waits a second, then starts the connection in the view model's scope.
  override suspend fun invoke(scope: CoroutineScope) {
    delay(1000L)
    // Launching in the view model instead of the given scope lets invoke return at once, and
    // cancelling that scope later does not stop the start.
    viewModel.launch(block = StartConnectionLambda(activity, null, config, viewModel))
  }
}
