package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/**
 * A continuation that can park one ResumableContinuation for reuse in its state field.
 */
abstract class ReusableDelegate : Continuation<Any?> {
    @Volatile
    @JvmField
    var state: Any? = null

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<ReusableDelegate, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ReusableDelegate::class.java, Any::class.java, "state")
    }
}
