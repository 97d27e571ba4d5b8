package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A shared flow that Java code emits to without suspending; the latest value is kept when no
 * collector keeps up.
 */
class SharedFlowHolder {
    private val mutableFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val flow: SharedFlow<Any?> get() = mutableFlow

    fun emit(value: Any?) {
        mutableFlow.tryEmit(value)
    }
}
