package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs its sync action in its scope; DispatchingCallback kind 11 starts it. */
class BackgroundSyncer(
    @JvmField val scope: CoroutineScope,
    @JvmField val sync: suspend (force: Boolean) -> Unit,
)

/** One run of the syncer's action with the given force flag. */
class BackgroundSyncCoroutine(
    private val syncer: BackgroundSyncer,
    private val force: Boolean,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncer.sync(force)
    }
}
