/*
 * Routes Kotlin property reads and writes to a PreferenceCodec under a fixed key and default. Two
 * delegates with the same codec mode and key share one stored value.
 */
package app.core;

import kotlin.reflect.KProperty;

/**
 * Property delegate over one stored preference key.
 */
public class PreferenceDelegate {
    public final EncryptedPreferences preferences;
    public final PreferenceCodec codec;
    public final String key;
    public final Object defaultValue;

    public PreferenceDelegate(EncryptedPreferences preferences, PreferenceCodec codec, String key, Object defaultValue) {
        this.preferences = preferences;
        this.codec = codec;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * thisRef and property are ignored: only key and defaultValue decide the read.
     */
    public final Object getValue(Object thisRef, KProperty property) {
        return this.codec.get(this.key, this.defaultValue);
    }

    /**
     * Writes through the codec, which also notifies listeners of the key.
     */
    public final void setValue(Object thisRef, KProperty property, Object value) {
        this.codec.put(this.key, value);
    }
}
