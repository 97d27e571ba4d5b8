/*
 * Suspends until the continuation handed to a JobLifecycleObserver is resumed or the caller is
 * cancelled. The observer receives the events that enter and leave minState, a shared job slot, a
 * fresh unlocked mutex and the block.
 */
package app.core

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

internal suspend fun LifecycleBase.repeatWhileInState(
    minState: Lifecycle.State,
    scope: CoroutineContextOwner,
    block:
        suspend CoroutineContextOwner.() -> Any?,
) {
    // A destroyed lifecycle emits no further events, so the function returns rather than
    // suspending with nothing left to resume it.
    if (currentState == Lifecycle.State.DESTROYED) {
        return
    }
    // These refs are filled inside the suspend block so that the finally step can cancel whatever
    // job is stored and unregister the observer.
    val jobRef = ValueRef<Job>()
    val observerRef = ValueRef<JobLifecycleObserver>()
    try {
        suspendCancellableCoroutine<Any?> { continuation ->
            JobLifecycleObserver(
                Lifecycle.Event.upTo(minState),
                jobRef,
                scope,
                Lifecycle.Event.downFrom(minState),
                continuation,
                Mutex(false),
                block,
            ).also { observerRef.value = it }.let { observer ->
                addObserver(observer)
            }
        }
    } finally {
        jobRef.value?.cancel()
        observerRef.value?.let { observer -> removeObserver(observer) }
    }
}
