package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Process-wide flows shared between components.
 */
object SharedFlows {
    /** App events; ScopeHolder collects them for the profile manager. */
    @JvmField
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
