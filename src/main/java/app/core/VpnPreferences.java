/*
 * Holds the VPN preference properties, each built once in the static block from a key, a default
 * and an accessor kind. The kind is chosen by comparing a fixed type code against five codes from
 * EncryptedPreferences, and encryption is disabled for every entry. Getters and setters pass a
 * properties index together with the matching PreferenceProperty, so each index must line up with
 * its position in the array. If a type code matches none of the five, class initialization throws
 * PreferenceTypeException.
 */
package app.core;

import com.caltarex.core.preferences.Preferences$EncryptionMode;
import kotlin.reflect.KProperty;

public final class VpnPreferences {
   public static final String FASTEST_PREMIUM_SERVER_ID = "fastest_premium_server";
   /**
    * Same text as the default given to selectedServerIdPreference below.
    */
   public static final String FASTEST_SERVER_ID = "fastest_server";
   /**
    * KProperty references passed to getValue and setValue, in this order: 0 auto-start, 1
    * phone-wide, 2 server id, 3 config, 4 network type, 5 successful count, 6 failed count, 7
    * onboarding.
    */
   public static final KProperty[] properties;
   public static final VpnPreferences INSTANCE;
   /**
    * Each PreferenceProperty is tied to one key in EncryptedPreferences.INSTANCE and to the
    * default value given when it was built.
    */
   public static final PreferenceProperty phoneWideVpnPreference;
   public static final PreferenceProperty selectedServerIdPreference;
   public static final PreferenceProperty selectedVpnConfigPreference;
   public static final PreferenceProperty recentNetworkTypePreference;
   public static final PreferenceProperty successfulConnectionsCountPreference;
   public static final PreferenceProperty failedConnectionAttemptsCountPreference;
   public static final PreferenceProperty onboardingCompletedPreference;

   static {
      properties = new KProperty[]{new PropertyRef(VpnPreferences.class, "isVpnAutoStartEnabled", "isVpnAutoStartEnabled()Z"), new PropertyRef(VpnPreferences.class, "isVpnPhoneWideEnabled", "isVpnPhoneWideEnabled()Z"), new PropertyRef(VpnPreferences.class, "selectedVpnServerId", "getSelectedVpnServerId()Ljava/lang/String;"), new PropertyRef(VpnPreferences.class, "selectedVpnConfig", "getSelectedVpnConfig()Ljava/lang/String;"), new PropertyRef(VpnPreferences.class, "recentVpnNetworkType", "getRecentVpnNetworkType()Ljava/lang/String;"), new PropertyRef(VpnPreferences.class, "successfulVpnConnectionsCount", "getSuccessfulVpnConnectionsCount()J"), new PropertyRef(VpnPreferences.class, "failedConnectionAttemptsCount", "getFailedConnectionAttemptsCount()J"), new PropertyRef(VpnPreferences.class, "isOnboardingCompleted", "isOnboardingCompleted()Z")};
      INSTANCE = new VpnPreferences();
      EncryptedPreferences preferences = EncryptedPreferences.INSTANCE;
      Boolean disabledByDefault = Boolean.FALSE;
      Preferences$EncryptionMode mode = Preferences$EncryptionMode.ENCRYPTION_DISABLED;
      // Fails early when no accessor kind matches the Boolean type code
      if (344809556 != EncryptedPreferences.firstTypeCode()
            && 344809556 != EncryptedPreferences.fifthTypeCode()
            && 344809556 != EncryptedPreferences.thirdTypeCode()
            && 344809556 != EncryptedPreferences.fourthTypeCode()
            && 344809556 != EncryptedPreferences.secondTypeCode()) {
         // The message names the class that has no accessor, here Boolean.
         String message = StringHelpers.appendClassName(Boolean.class, new StringBuilder("Preferences for type "), " not found");
         throw new PreferenceTypeException(message);
      }

      // Each type code selects the accessor kind used to store the value
      PreferenceAccessor phoneWideAccessor;
      // The checks run in this order: first, fifth, third, fourth, second, and the first match
      // wins. The number given to PreferenceAccessor is that code's position minus one, so first
      // gives 0 and fifth gives 4.
      if (344809556 == EncryptedPreferences.firstTypeCode()) {
         phoneWideAccessor = new PreferenceAccessor(mode, 0);
      } else if (344809556 == EncryptedPreferences.fifthTypeCode()) {
         phoneWideAccessor = new PreferenceAccessor(mode, 4);
      } else if (344809556 == EncryptedPreferences.thirdTypeCode()) {
         phoneWideAccessor = new PreferenceAccessor(mode, 2);
      } else if (344809556 == EncryptedPreferences.fourthTypeCode()) {
         phoneWideAccessor = new PreferenceAccessor(mode, 3);
      } else {
         if (344809556 != EncryptedPreferences.secondTypeCode()) {
            String message = StringHelpers.appendClassName(Boolean.class, new StringBuilder("Preferences for type "), " not found");
            throw new PreferenceTypeException(message);
         }
         phoneWideAccessor = new PreferenceAccessor(mode, 1);
      }
      // The Boolean default object is shared with the onboarding property built at the end.
      phoneWideVpnPreference = new PreferenceProperty(preferences, phoneWideAccessor, "isVpnPhoneWideEnabled", disabledByDefault);

      // The three String entries repeat the same lookup with one String code, so all three get the
      // same accessor kind and differ only in key and default.
      PreferenceAccessor serverIdAccessor;
      if (1195259493 == EncryptedPreferences.firstTypeCode()) {
         serverIdAccessor = new PreferenceAccessor(mode, 0);
      } else if (1195259493 == EncryptedPreferences.fifthTypeCode()) {
         serverIdAccessor = new PreferenceAccessor(mode, 4);
      } else if (1195259493 == EncryptedPreferences.thirdTypeCode()) {
         serverIdAccessor = new PreferenceAccessor(mode, 2);
      } else if (1195259493 == EncryptedPreferences.fourthTypeCode()) {
         serverIdAccessor = new PreferenceAccessor(mode, 3);
      } else {
         if (1195259493 != EncryptedPreferences.secondTypeCode()) {
            String message = StringHelpers.appendClassName(String.class, new StringBuilder("Preferences for type "), " not found");
            throw new PreferenceTypeException(message);
         }
         serverIdAccessor = new PreferenceAccessor(mode, 1);
      }
      // The default is the same text as FASTEST_SERVER_ID.
      selectedServerIdPreference = new PreferenceProperty(preferences, serverIdAccessor, "selectedVpnServerId", "fastest_server");

      PreferenceAccessor vpnConfigAccessor;
      if (1195259493 == EncryptedPreferences.firstTypeCode()) {
         vpnConfigAccessor = new PreferenceAccessor(mode, 0);
      } else if (1195259493 == EncryptedPreferences.fifthTypeCode()) {
         vpnConfigAccessor = new PreferenceAccessor(mode, 4);
      } else if (1195259493 == EncryptedPreferences.thirdTypeCode()) {
         vpnConfigAccessor = new PreferenceAccessor(mode, 2);
      } else if (1195259493 == EncryptedPreferences.fourthTypeCode()) {
         vpnConfigAccessor = new PreferenceAccessor(mode, 3);
      } else {
         if (1195259493 != EncryptedPreferences.secondTypeCode()) {
            String message = StringHelpers.appendClassName(String.class, new StringBuilder("Preferences for type "), " not found");
            throw new PreferenceTypeException(message);
         }
         vpnConfigAccessor = new PreferenceAccessor(mode, 1);
      }
      selectedVpnConfigPreference = new PreferenceProperty(preferences, vpnConfigAccessor, "selectedVpnConfig", "");

      PreferenceAccessor networkTypeAccessor;
      if (1195259493 == EncryptedPreferences.firstTypeCode()) {
         networkTypeAccessor = new PreferenceAccessor(mode, 0);
      } else if (1195259493 == EncryptedPreferences.fifthTypeCode()) {
         networkTypeAccessor = new PreferenceAccessor(mode, 4);
      } else if (1195259493 == EncryptedPreferences.thirdTypeCode()) {
         networkTypeAccessor = new PreferenceAccessor(mode, 2);
      } else if (1195259493 == EncryptedPreferences.fourthTypeCode()) {
         networkTypeAccessor = new PreferenceAccessor(mode, 3);
      } else {
         if (1195259493 != EncryptedPreferences.secondTypeCode()) {
            String message = StringHelpers.appendClassName(String.class, new StringBuilder("Preferences for type "), " not found");
            throw new PreferenceTypeException(message);
         }
         networkTypeAccessor = new PreferenceAccessor(mode, 1);
      }
      // The stored key is recentNetworkType, while index 4 in properties is named
      // recentVpnNetworkType.
      recentNetworkTypePreference = new PreferenceProperty(preferences, networkTypeAccessor, "recentNetworkType", "UNKNOWN");

      // Both Long counters use one Long code, so they get the same accessor kind, and both start
      // at 0.
      Long successfulDefault = 0L;
      PreferenceAccessor successfulCountAccessor;
      if (398795216 == EncryptedPreferences.firstTypeCode()) {
         successfulCountAccessor = new PreferenceAccessor(mode, 0);
      } else if (398795216 == EncryptedPreferences.fifthTypeCode()) {
         successfulCountAccessor = new PreferenceAccessor(mode, 4);
      } else if (398795216 == EncryptedPreferences.thirdTypeCode()) {
         successfulCountAccessor = new PreferenceAccessor(mode, 2);
      } else if (398795216 == EncryptedPreferences.fourthTypeCode()) {
         successfulCountAccessor = new PreferenceAccessor(mode, 3);
      } else {
         if (398795216 != EncryptedPreferences.secondTypeCode()) {
            String message = StringHelpers.appendClassName(Long.class, new StringBuilder("Preferences for type "), " not found");
            throw new PreferenceTypeException(message);
         }
         successfulCountAccessor = new PreferenceAccessor(mode, 1);
      }
      successfulConnectionsCountPreference = new PreferenceProperty(preferences, successfulCountAccessor, "successfulVpnConnectionsCount", successfulDefault);

      Long failedDefault = 0L;
      PreferenceAccessor failedCountAccessor;
      if (398795216 == EncryptedPreferences.firstTypeCode()) {
         failedCountAccessor = new PreferenceAccessor(mode, 0);
      } else if (398795216 == EncryptedPreferences.fifthTypeCode()) {
         failedCountAccessor = new PreferenceAccessor(mode, 4);
      } else if (398795216 == EncryptedPreferences.thirdTypeCode()) {
         failedCountAccessor = new PreferenceAccessor(mode, 2);
      } else if (398795216 == EncryptedPreferences.fourthTypeCode()) {
         failedCountAccessor = new PreferenceAccessor(mode, 3);
      } else {
         if (398795216 != EncryptedPreferences.secondTypeCode()) {
            String message = StringHelpers.appendClassName(Long.class, new StringBuilder("Preferences for type "), " not found");
            throw new PreferenceTypeException(message);
         }
         failedCountAccessor = new PreferenceAccessor(mode, 1);
      }
      failedConnectionAttemptsCountPreference = new PreferenceProperty(preferences, failedCountAccessor, "failedConnectionAttemptsCount", failedDefault);

      // Boolean, so the accessor kind is the one the Boolean check above selected.
      onboardingCompletedPreference = new PreferenceProperty(preferences, phoneWideAccessor, "isOnboardingCompleted", disabledByDefault);
   }

   public final String getSelectedVpnServerId() {
      // Reads through index 2 and casts the value to String.
      return (String)selectedServerIdPreference.getValue((Object)this, properties[2]);
   }

   public final boolean isVpnPhoneWideEnabled() {
      // Unboxes the stored Boolean read through index 1, so index 1 must stay the phone-wide
      // reference.
      return (Boolean)phoneWideVpnPreference.getValue((Object)this, properties[1]);
   }

   public final void setSelectedVpnServerId(String serverId) {
      // Writes serverId under the selectedVpnServerId key; no check on the value is made here.
      selectedServerIdPreference.setValue((Object)this, properties[2], serverId);
   }

   public final boolean isOnboardingCompleted() {
      // Index 7 pairs with onboardingCompletedPreference.
      return (Boolean)onboardingCompletedPreference.getValue((Object)this, properties[7]);
   }

   public final void setOnboardingCompleted(boolean completed) {
      // The boolean is boxed when passed to setValue.
      onboardingCompletedPreference.setValue((Object)this, properties[7], completed);
   }
}
