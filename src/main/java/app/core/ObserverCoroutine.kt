/*
 * Returns a producer body that registers a preference listener bound to this channel, suspends
 * until the channel closes, then invokes PreferenceChangeCollector.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

fun observe(): suspend ProducerScope<Any?>.() -> Unit = {
    val listener = ChangeListener(this, 2)
    Preferences.registerListener(listener)
    awaitClose(PreferenceChangeCollector(listener, 3))
}
