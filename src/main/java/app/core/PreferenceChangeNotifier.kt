package app.core

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched block that tells one listener that a key of the given store changed.
 */
class PreferenceChangeNotifier(
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
    private val preferences: SharedPreferences,
    private val key: String,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onSharedPreferenceChanged(preferences, key)
    }
}
