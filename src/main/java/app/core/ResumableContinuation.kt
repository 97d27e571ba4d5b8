package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation in a resume mode that can be handed out again once released: its state and
 * flags sit in fields the claim loop resets through the updaters.
 */
class ResumableContinuation(@JvmField val mode: Int, @JvmField val delegate: Continuation<*>) : Continuation<Any?> {
    @Volatile
    @JvmField
    var state: Any? = StateMarkers.ACTIVE

    @Volatile
    @JvmField
    var flags: Int = 536870911

    override val context: CoroutineContext
        get() = delegate.context

    override fun resumeWith(result: Result<Any?>) {
        state = ResumedState(null)
        @Suppress("UNCHECKED_CAST")
        (delegate as Continuation<Any?>).resumeWith(result)
    }

    /** Detaches this continuation from reuse. */
    fun release() {
        state = ResumedState(null)
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<ResumableContinuation, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ResumableContinuation::class.java, Any::class.java, "state")

        @JvmField
        val flagsUpdater: AtomicIntegerFieldUpdater<ResumableContinuation> =
            AtomicIntegerFieldUpdater.newUpdater(ResumableContinuation::class.java, "flags")
    }
}
