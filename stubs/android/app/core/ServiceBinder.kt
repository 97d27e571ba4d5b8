package app.core

import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the shadowsocks library's service binder (BaseService.Binder, renamed): the
 * IShadowsocksService a bound client registers its callback with; state changes go to every
 * registered callback.
 */
class ServiceBinder : IShadowsocksService.Stub() {
    private val callbacks = CopyOnWriteArrayList<IShadowsocksServiceCallback>()

    override fun registerCallback(cb: IShadowsocksServiceCallback) {
        callbacks.add(cb)
    }

    override fun unregisterCallback(cb: IShadowsocksServiceCallback) {
        callbacks.remove(cb)
    }

    /** No traffic updates are sent, so there is no listening to stop. */
    override fun removeListener(cb: IShadowsocksServiceCallback) {
    }

    fun stateChanged(state: ServiceState, msg: String?) {
        callbacks.forEach { it.stateChanged(state.ordinal, null, msg) }
    }
}
