package app.core

/** A flow CoreHelpers.runSuspending combines. */
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
