/*
 * Looks up the BugsnagReporter from Koin only when invoked, so it can back a lazy property
 * declared before Koin starts.
 */
package com.caltarex.vpn

import android.content.ComponentCallbacks
import app.core.BugsnagReporter
import org.koin.android.ext.android.getKoin

class RemoteExceptionsLoggerProvider(private val component: ComponentCallbacks) : () -> BugsnagReporter {

    override operator fun invoke(): BugsnagReporter {
        return component.getKoin().get<BugsnagReporter>()
    }
}
