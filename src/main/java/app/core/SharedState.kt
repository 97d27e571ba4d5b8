package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** A shared state of the paywall (the trial offer flag), unset until written. */
class StateSource : MutableStateFlow<Any?> by MutableStateFlow(null)

object SharedState {
    @JvmField val flow = StateSource()
}
