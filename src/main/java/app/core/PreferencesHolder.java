package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the two preference stores: the plain default store, and the encrypted store created on
 * first use under encryptedLock. AppContext.context must be set before this class is first used.
 */
public final class PreferencesHolder {
    public static final Object encryptedLock = new Object();
    public static final EncryptedPreferencesFactory factory = new EncryptedPreferencesFactory();
    public static final SharedPreferences plainPreferences = AppContext.requireContext().getSharedPreferences(AppContext.requireContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    public static final SharedPreferences preferences = plainPreferences;
    public static SharedPreferences encryptedPreferences;

    private PreferencesHolder() {
    }
}
