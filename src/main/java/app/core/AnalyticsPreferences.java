/*
 * Stores the analytics opt-in as an unencrypted boolean preference named
 * isUxImprovementProgramEnabled, defaulting to true. Both accessors go through the one
 * PreferenceProperty delegate, passing this object and the single PropertyRef in
 * delegatedProperties.
 */
package app.core;

import com.caltarex.core.preferences.Preferences$EncryptionMode;
import kotlin.reflect.KProperty;

/**
 * Whether analytics events may be sent; on until the user opts out.
 */
public final class AnalyticsPreferences {
   public static final KProperty[] delegatedProperties = new KProperty[]{new PropertyRef(AnalyticsPreferences.class, "isUxImprovementProgramEnabled", "isUxImprovementProgramEnabled()Z")};
   public static final AnalyticsPreferences INSTANCE = new AnalyticsPreferences();
   public static final PreferenceProperty enabledDelegate = new PreferenceProperty(EncryptedPreferences.INSTANCE, new PreferenceAccessor(Preferences$EncryptionMode.ENCRYPTION_DISABLED, 0), "isUxImprovementProgramEnabled", Boolean.TRUE);

   public final boolean isAnalyticsEnabled() {
      // The delegate returns Object; the cast and unboxing expect a stored Boolean.
      return (Boolean) enabledDelegate.getValue(this, delegatedProperties[0]);
   }

   public final void setAnalyticsEnabled(boolean enabled) {
      enabledDelegate.setValue(this, delegatedProperties[0], enabled);
   }
}
