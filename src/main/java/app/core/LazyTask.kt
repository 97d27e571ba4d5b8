/*
 * Packs a deferred call into one Function0 whose three stored values are cast differently per
 * selector. The branches clean a pinning certificate chain, start a delayed transition, pump a
 * process's output and wait for its exit, or build a UserRepository. The secondary constructor
 * fixes the selector to 2 and puts the exit handler second and the tag third, matching that
 * branch's casts.
 */
package app.core

import android.view.ViewGroup
import androidx.fragment.app.TransitionEffect
import com.bugsnag.android.SharedPrefMigrator
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlinx.coroutines.runBlocking

class LazyTask(
    val receiverValue: Any?,
    val arityValue2: Any?,
    val arityValue3: Any?,
    val arityValue: Int,
) : Function0<Any?> {
    constructor(guard: ProcessGuard, tag: String, exitHandler: ExitHandler) : this(guard, exitHandler, tag, 2)

    // arityValue selects which of the deferred tasks this instance runs
    override fun invoke(): Any? = when (arityValue) {
        0 -> {
            val x509TrustManagerExtensions = (receiverValue as PinningConfig).chainCleaner
            var certificateChain = arityValue2 as List<Certificate>
            // Without a chainCleaner the chain is returned unchanged; with one, it is merged using
            // the host string held in arityValue3.
            if (x509TrustManagerExtensions != null) {
                certificateChain = x509TrustManagerExtensions.mergeWithList(arityValue3 as String, certificateChain)
            }

            // Every element must be an X509Certificate; any other certificate type throws
            // ClassCastException here.
            certificateChain.map { it as X509Certificate }
        }
        1 -> {
            (receiverValue as TransitionEffect).transitionImpl.beginDelayedTransition(arityValue2 as ViewGroup, arityValue3)
            Unit
        }
        2 -> {
            val guard = receiverValue as ProcessGuard
            val inputStream = guard.process.inputStream
            ProcessGuard.pump(guard, inputStream, OutputCallback(arityValue3 as String, 2))
            val exitHandler = arityValue2 as ExitHandler
            // runBlocking holds the calling thread until ProcessExitTask completes, and it starts
            // only after pump returns, so this branch returns after the exit handling.
            runBlocking(ProcessExitTask(exitHandler, null, guard))
            Unit
        }
        3 -> {
            // Unlike branch 0, this branch requires a chainCleaner, and a null one throws
            // NullPointerException.
            val localX509TrustManagerExtensions = (receiverValue as PinningConfig).chainCleaner!!
            val localList = (arityValue2 as HandshakeInfo).peerCertificates()
            localX509TrustManagerExtensions.mergeWithList((arityValue3 as ServerAddress).url.host, localList)
        }
        else -> {
            // Any selector outside 0 to 3 lands here, so arityValue2 must then be StorageDeps.
            val deps = arityValue2 as StorageDeps
            val deviceId = deps.deviceId.value as String
            val migrator = deps.prefMigrator.value as SharedPrefMigrator
            UserRepository(
                receiverValue as ImmutableSettings,
                deviceId,
                migrator,
                arityValue3 as LogSink,
            )
        }
    }
}
