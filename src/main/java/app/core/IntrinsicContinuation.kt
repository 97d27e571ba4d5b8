/*
 * Builds an unstarted, unintercepted coroutine that runs block on receiver. Resuming it with Unit
 * starts it, and its result goes to completion.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal fun <R, T> createIntrinsicContinuation(
    receiver: R,
    block: suspend R.() -> T,
    completion: Continuation<T>
): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, completion)
