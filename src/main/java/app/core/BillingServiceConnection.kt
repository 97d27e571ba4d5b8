package app.core

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/** The client's connection to the bound billing service; reports the setup result. */
class BillingServiceConnection(
    private val client: BillingConnection,
    private val listener: SetupCallback,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        client.state = 2
        client.logSuccess(BillingEvents.success(6))
        listener.onSetupFinished(BillingResponses.ok)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.state = 0
    }
}
