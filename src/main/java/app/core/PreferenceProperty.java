package app.core;

/**
 * Property delegate over one stored preference key (the delegate under the name the preferences
 * classes use).
 */
public final class PreferenceProperty extends PreferenceDelegate {
    public PreferenceProperty(EncryptedPreferences preferences, PreferenceCodec accessor, String key, Object defaultValue) {
        super(preferences, accessor, key, defaultValue);
    }
}
