package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine contexts of background work.
 */
object CoroutineContexts {
    val background: CoroutineContext = Dispatchers.Default
}
