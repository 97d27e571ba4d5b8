package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow holding one value, null included (kotlinx MutableStateFlow).
 */
class StateHolder(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
