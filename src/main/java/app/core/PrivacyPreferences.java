package app.core;

import com.caltarex.core.preferences.Preferences$EncryptionMode;
import kotlin.reflect.KProperty;

/**
 * The privacy choices: the UX-improvement program (usage analytics) and crash reporting. Both are
 * on until the user turns them off, stored unencrypted under their property names.
 */
public final class PrivacyPreferences {
   public static final KProperty[] properties = new KProperty[]{new PropertyRef(PrivacyPreferences.class, "isUxImprovementProgramEnabled", "isUxImprovementProgramEnabled()Z"), new PropertyRef(PrivacyPreferences.class, "isCrashReportingEnabled", "isCrashReportingEnabled()Z")};
   public static final PrivacyPreferences INSTANCE = new PrivacyPreferences();
   public static final PreferenceProperty uxImprovementProgramPreference = new PreferenceProperty(EncryptedPreferences.INSTANCE, new PreferenceAccessor(Preferences$EncryptionMode.ENCRYPTION_DISABLED, 0), "isUxImprovementProgramEnabled", Boolean.TRUE);
   public static final PreferenceProperty crashReportingPreference = new PreferenceProperty(EncryptedPreferences.INSTANCE, new PreferenceAccessor(Preferences$EncryptionMode.ENCRYPTION_DISABLED, 0), "isCrashReportingEnabled", Boolean.TRUE);

   public final boolean isUxImprovementProgramEnabled() {
      return (Boolean) uxImprovementProgramPreference.getValue(this, properties[0]);
   }

   public final void setUxImprovementProgramEnabled(boolean enabled) {
      uxImprovementProgramPreference.setValue(this, properties[0], enabled);
   }

   public final boolean isCrashReportingEnabled() {
      return (Boolean) crashReportingPreference.getValue(this, properties[1]);
   }

   public final void setCrashReportingEnabled(boolean enabled) {
      crashReportingPreference.setValue(this, properties[1], enabled);
   }

   /**
    * Crash reports may be sent only while the user allows crash reporting.
    */
   public final boolean isReportingAllowed() {
      return isCrashReportingEnabled();
   }
}
