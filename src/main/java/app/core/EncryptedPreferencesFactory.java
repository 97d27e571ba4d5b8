package app.core;

import android.content.Context;

/**
 * Creates the encrypted preference store.
 */
public final class EncryptedPreferencesFactory {
    public static SecurePreferences create(Context context) {
        return new SecurePreferences(context.getSharedPreferences(context.getPackageName() + "_secure_preferences", Context.MODE_PRIVATE));
    }
}
