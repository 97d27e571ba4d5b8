package app.core

import kotlinx.coroutines.channels.ProducerScope

/** Tells a callback flow's producer that the value it watches changed. */
object ScopeNotifier {
    @JvmStatic
    fun notifyChanged(scope: ProducerScope<Unit>) {
        scope.trySend(Unit)
    }
}
