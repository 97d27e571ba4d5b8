package app.core

import kotlin.coroutines.Continuation

/**
 * What the shadowsocks provider is given to start its service with. checkConnection is the
 * connection check run once the service is connected: a Boolean, or the suspension marker with
 * the Boolean delivered later to the continuation.
 */
interface VpnServiceStarter {
    fun checkConnection(continuation: Continuation<*>): Any?
}
