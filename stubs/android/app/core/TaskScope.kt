package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the shadowsocks library's service scope (renamed) that CoreHelpers.cancelPendingJob
 * waits on: a plain coroutine scope.
 */
class TaskScope(override val coroutineContext: CoroutineContext) : CoroutineScope
