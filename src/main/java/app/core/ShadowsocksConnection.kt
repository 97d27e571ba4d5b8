/*
 * The connection state lives in plain fields written by the service callbacks, which Android
 * delivers on the main thread. A disconnect or binder death clears the service references, the
 * registration flag and the callback, so the next bind starts from a clean state.
 */
package app.core

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.github.shadowsocks.aidl.IShadowsocksService

/**
 * The binding to the shadowsocks service: once bound, it registers its callback stub (the
 * service's states reach [callback] on [handler]'s thread) and the provider's start intent starts
 * the service.
 */
class ShadowsocksConnection : ServiceConnection, IBinder.DeathRecipient {
    @JvmField var connectionActive = false
    @JvmField var callback: VpnStateListener? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val serviceCallback = ShadowsocksServiceCallbackStub(this)
    @JvmField var callbackRegistered = false
    @JvmField var binder: IBinder? = null
    @JvmField var linkToDeath = false
    @JvmField var service: IShadowsocksService? = null
    @JvmField var serviceProxy: IShadowsocksService? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The start intent comes from the provider, so a callback that is not a
        // ShadowsocksVpnProvider ends here with nothing stored or registered.
        val provider = callback as? ShadowsocksVpnProvider ?: return
        binder = service
        val shadowsocksService = IShadowsocksService.Stub.asInterface(service)
        this.service = shadowsocksService
        serviceProxy = shadowsocksService
        // The flag keeps the stub from being registered twice. A null binder gives a null
        // interface, which skips registration but still starts the service.
        if (shadowsocksService != null && !callbackRegistered) {
            shadowsocksService.registerCallback(serviceCallback)
            callbackRegistered = true
        }
        VpnCore.app.startService(provider.createStartVpnServiceIntent())
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Clearing the flag lets the next connection register the stub again.
        callbackRegistered = false
        service = null
        serviceProxy = null
        binder = null
        connectionActive = false
        callback = null
    }

    override fun binderDied() {
        // The death of the service's process is handled the same as a disconnect.
        onServiceDisconnected(null)
    }
}
