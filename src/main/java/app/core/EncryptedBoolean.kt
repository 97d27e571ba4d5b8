package app.core

import kotlin.reflect.KProperty

/** A Boolean property delegate over one stored preference key (hands on to PreferenceDelegate). */
class EncryptedBoolean(preferences: EncryptedPreferences, codec: PreferenceCodec, key: String, defaultValue: Boolean) {
    private val delegate = PreferenceDelegate(preferences, codec, key, defaultValue)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = delegate.getValue(thisRef, property) as Boolean

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = delegate.setValue(thisRef, property, value)
}
