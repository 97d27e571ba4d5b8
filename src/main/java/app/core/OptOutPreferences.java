package app.core;

import com.caltarex.core.preferences.Preferences$EncryptionMode;
import kotlin.reflect.KProperty;

/**
 * Holds the analytics opt-out flag, set once the opt-out request has gone through. Callers read
 * it through {@link #optOutDelegate} with {@code properties[3]}; the first three entries belong
 * to properties no caller reads.
 */
public final class OptOutPreferences {
   public static final KProperty[] properties = new KProperty[]{null, null, null, new PropertyRef(OptOutPreferences.class, "isAnalyticsOptOutCompleted", "isAnalyticsOptOutCompleted()Z")};
   public static final OptOutPreferences INSTANCE = new OptOutPreferences();
   public static final PreferenceProperty optOutDelegate = new PreferenceProperty(EncryptedPreferences.INSTANCE, new PreferenceAccessor(Preferences$EncryptionMode.ENCRYPTION_DISABLED, 0), "isAnalyticsOptOutCompleted", Boolean.FALSE);
}
