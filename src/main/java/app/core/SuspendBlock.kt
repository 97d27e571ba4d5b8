package app.core

import kotlinx.coroutines.CoroutineScope

/** A block run in a coroutine of a lifecycle owner's scope. */
typealias SuspendBlock = suspend CoroutineScope.() -> Unit
