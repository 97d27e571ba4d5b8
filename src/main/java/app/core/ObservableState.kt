package app.core

import kotlinx.coroutines.flow.StateFlow

/** A combined flow shared as a state. */
class ObservableState(state: StateFlow<Any?>) : StateFlow<Any?> by state
