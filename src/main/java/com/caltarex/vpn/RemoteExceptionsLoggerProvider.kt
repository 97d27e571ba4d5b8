package com.caltarex.vpn

import android.content.ComponentCallbacks
import com.caltarex.core.logging.RemoteExceptionsLogger
import org.koin.android.ext.android.getKoin

class RemoteExceptionsLoggerProvider(private val component: ComponentCallbacks) : () -> RemoteExceptionsLogger {

    /**
     * Resolves from Koin on each call, so Koin must already be started.
     */
    override operator fun invoke(): RemoteExceptionsLogger {
        return component.getKoin().get<RemoteExceptionsLogger>()
    }
}
