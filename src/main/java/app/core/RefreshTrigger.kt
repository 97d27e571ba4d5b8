package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds the flow a refresh is requested on; DispatchingCallback kind 3 emits Unit into it. */
class RefreshTrigger(@JvmField val events: MutableSharedFlow<Unit>)
