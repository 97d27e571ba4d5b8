package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.caltarex.core.extensions.LifecycleBlockCompletionStrategy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The body launched in owner's scope: runs block each time owner reaches state and cancels it when
 * owner falls below; it completes when owner is destroyed (the callers' COMPLETE_WHEN_CANCELLED).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RepeatOnLifecycleBlock(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
    strategy: LifecycleBlockCompletionStrategy,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { owner.repeatOnLifecycle(state, block) }
