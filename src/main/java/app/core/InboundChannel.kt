package app.core

/** The channel CoreHelpers.consumeEachSuspending reads. */
typealias InboundChannel = kotlinx.coroutines.channels.ReceiveChannel<Any?>
