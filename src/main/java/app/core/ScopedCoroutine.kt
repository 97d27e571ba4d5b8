package app.core

import kotlin.coroutines.CoroutineContext

/** The coroutine CoreHelpers.runSuspending runs its block in: its context and the caller to resume. */
@Suppress("UNUSED_PARAMETER")
class ScopedCoroutine(@JvmField val context: CoroutineContext, @JvmField val continuation: CoroutineContinuation, mode: Int)
