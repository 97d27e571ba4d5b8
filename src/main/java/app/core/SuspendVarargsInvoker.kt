/*
 * Emits the first non-EMPTY status in values, or EMPTY if there is none.
 */
package app.core

class SuspendVarargsInvoker {
    suspend operator fun invoke(scope: Function2Callback, values: Array<out StatusValue>) {
        val fallback = StatusValues.EMPTY
        scope.emit(values.firstOrNull { it != fallback } ?: fallback)
    }
}
