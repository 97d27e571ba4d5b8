package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Requests to open the login screen; VpnMainActivity collects them.
 */
class LoginRequests {
    companion object {
        @JvmField
        val requests = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    }
}
