/*
 * Suspends while collecting owner, passing each emitted value to scope.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class SuspendInvoker(private val owner: Flow<Any?>) {
    suspend operator fun invoke(scope: Function2Callback) {
        owner.collect(scope)
    }
}
