/*
 * Collects the first flow into the second, suspending until the flow ends.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class PairedSuspendCoroutine(private val first: Flow<Any?>, private val second: Function2Callback) {
    suspend fun run() {
        first.collect(second)
    }
}
