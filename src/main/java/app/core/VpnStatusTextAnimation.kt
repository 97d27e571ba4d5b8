package app.core

import com.caltarex.vpn.main.VpnFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the given dots in the connecting-dots view one after another, over and over, until the
 * job is cancelled. The continuation argument is not used.
 */
class VpnStatusTextAnimation(
    private val dots: List<String>,
    private val fragment: VpnFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            for (text in dots) {
                fragment.getBinding().connectingDots.text = text
                delay(500)
            }
        }
    }
}
