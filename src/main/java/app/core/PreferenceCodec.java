/*
 * Picks the typed SharedPreferences call from kind on every get and put, against the store
 * EncryptedPreferences returns for the encryption mode. After each put,
 * EncryptedPreferences.notifyListeners is told the key.
 */
package app.core;

import android.content.SharedPreferences;

import com.caltarex.core.preferences.Preferences$EncryptionMode;

/**
 * Reads and writes one value type in the store of the given encryption mode. Kind: 0 boolean,
 * 1 float, 2 integer, 3 long, 4 string.
 */
public class PreferenceCodec {
    public final Preferences$EncryptionMode encryptionMode;
    public final int kind;

    public PreferenceCodec(Preferences$EncryptionMode encryptionMode, int kind) {
        this.encryptionMode = encryptionMode;
        this.kind = kind;
    }

    /**
     * defaultValue is cast to the kind's boxed type. A mismatched default throws
     * ClassCastException, and a null default for kinds 0 to 3 throws NullPointerException on
     * unboxing.
     */
    public final Object get(String key, Object defaultValue) {
        SharedPreferences preferences = EncryptedPreferences.getPreferences(this.encryptionMode);
        switch (this.kind) {
            case 0:
                return preferences.getBoolean(key, (Boolean) defaultValue);
            case 1:
                return preferences.getFloat(key, (Float) defaultValue);
            case 2:
                return preferences.getInt(key, (Integer) defaultValue);
            case 3:
                return preferences.getLong(key, (Long) defaultValue);
            // Kind 4 and any other value outside 0 to 3 read a string.
            default:
                return preferences.getString(key, (String) defaultValue);
        }
    }

    /**
     * value must have the kind's boxed type; for kinds 0 to 3, a wrong type or null throws before
     * anything is written.
     */
    public final void put(String key, Object value) {
        SharedPreferences preferences = EncryptedPreferences.getPreferences(this.encryptionMode);
        SharedPreferences.Editor editor = preferences.edit();
        switch (this.kind) {
            case 0:
                editor.putBoolean(key, (Boolean) value);
                break;
            case 1:
                editor.putFloat(key, (Float) value);
                break;
            case 2:
                editor.putInt(key, (Integer) value);
                break;
            case 3:
                editor.putLong(key, (Long) value);
                break;
            default:
                editor.putString(key, (String) value);
                break;
        }
        // apply updates memory at once and writes to disk later, so a get right after returns the
        // new value.
        editor.apply();
        // Listeners are told after every put, whatever the kind.
        EncryptedPreferences.notifyListeners(preferences, key);
    }
}
