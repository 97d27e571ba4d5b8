package app.core

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

/** kotlinx.coroutines cancel calls and androidx repeatOnLifecycle under the names callers use. */
object Flows {
    /** The state a reusable continuation's slot holds while it is claimed. */
    @JvmField
    val CLAIMED = NamedSymbol("REUSABLE_CLAIMED", 25, false)

    /** Gives the view the window-insets rules the block sets up. */
    @JvmStatic
    fun onApplyWindowInsets(view: View, block: (InsetterBuilder) -> Any?) {
        val builder = InsetterBuilder()
        block(builder)
        builder.applyTo(view)
    }

    @JvmStatic
    fun cancel(job: Job) = job.cancel(null)

    @JvmStatic
    fun cancel(channel: ReceiveChannel<*>) = channel.cancel(null)

    suspend fun repeatWhileInState(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)
}
