/*
 * Sets up, once when the class loads, a singleton whose static PreferenceDelegate fields read and
 * write app-update values in EncryptedPreferences. For each property, the static block compares a
 * fixed type hash with the five type hashes that EncryptedPreferences reports. A match picks a
 * PreferenceCodec mode. No match throws PreferenceTypeNotFoundException naming the Java type.
 * Three properties end with a delegate holding a storage key and a default value.
 * isAppUpdateReadyForInstall and availableAppUpdateVersionCode only go through the type check. Any
 * throw stops class initialization, so none of the delegates become usable.
 */
package app.core;

import com.caltarex.core.preferences.Preferences$EncryptionMode;
import kotlin.reflect.KProperty;

public final class AppUpdatePreferences {
  /**
   * Reflection references for the five properties, in this order: indexes 2 to 4 match the three
   * delegate fields below, while indexes 0 and 1 have no delegate.
   */
  public static final KProperty[] properties;
  public static final AppUpdatePreferences INSTANCE;
  public static final PreferenceDelegate displayDiagonalInchesPref;
  public static final PreferenceDelegate latestBuildVersionCodePref;
  public static final PreferenceDelegate latestBuildVersionNamePref;

  static {
    properties = new KProperty[]{
          new ClassPropertyRef(AppUpdatePreferences.class, "isAppUpdateReadyForInstall", "isAppUpdateReadyForInstall()Z"),
          new ClassPropertyRef(AppUpdatePreferences.class, "availableAppUpdateVersionCode", "getAvailableAppUpdateVersionCode()I"),
          new ClassPropertyRef(AppUpdatePreferences.class, "displayDiagonalInches", "getDisplayDiagonalInches()F"),
          new ClassPropertyRef(AppUpdatePreferences.class, "latestBuildVersionCode", "getLatestBuildVersionCode()I"),
          new ClassPropertyRef(AppUpdatePreferences.class, "latestBuildVersionName", "getLatestBuildVersionName()Ljava/lang/String;")};
    // Created before the delegates; the instance carries no state of its own, since every stored
    // value lives behind the static delegates.
    INSTANCE = new AppUpdatePreferences();

    EncryptedPreferences preferences = EncryptedPreferences.INSTANCE;
    // Every codec built below uses this same ENCRYPTION_DISABLED mode.
    Preferences$EncryptionMode enc = Preferences$EncryptionMode.ENCRYPTION_DISABLED;

    // isAppUpdateReadyForInstall: only the type lookup is done here
    if (344809556 != EncryptedPreferences.getBooleanHashCode()
          && 344809556 != EncryptedPreferences.getStringHashCode()
          && 344809556 != EncryptedPreferences.getIntegerHashCode()
          && 344809556 != EncryptedPreferences.getLongHashCode()
          && 344809556 != EncryptedPreferences.getFloatHashCode()) {
      // Thrown only when the fixed hash equals none of the five type hashes. The message is put
      // together by TextUtil.appendTypeName from the Boolean class and the two text pieces.
      throw new PreferenceTypeNotFoundException(TextUtil.appendTypeName(Boolean.class, new StringBuilder("Preferences for type "), " not found"));
    }

    // availableAppUpdateVersionCode: only the type lookup is done here
    if (-2056817302 != EncryptedPreferences.getBooleanHashCode()
          && -2056817302 != EncryptedPreferences.getStringHashCode()
          && -2056817302 != EncryptedPreferences.getIntegerHashCode()
          && -2056817302 != EncryptedPreferences.getLongHashCode()
          && -2056817302 != EncryptedPreferences.getFloatHashCode()) {
      // Same check using the Integer class; the identical hash value is checked again for
      // latestBuildVersionCode below.
      throw new PreferenceTypeNotFoundException(TextUtil.appendTypeName(Integer.class, new StringBuilder("Preferences for type "), " not found"));
    }

    // displayDiagonalInches
    Float defaultDiagonalInches = 4.5F;
    // The first type hash equal to the property's fixed hash picks the codec mode: boolean gives
    // 0, string 4, integer 2, long 3 and float 1.
    PreferenceCodec diagonalCodec;
    if (-527879800 == EncryptedPreferences.getBooleanHashCode()) {
      diagonalCodec = new PreferenceCodec(enc, 0);
    } else if (-527879800 == EncryptedPreferences.getStringHashCode()) {
      diagonalCodec = new PreferenceCodec(enc, 4);
    } else if (-527879800 == EncryptedPreferences.getIntegerHashCode()) {
      diagonalCodec = new PreferenceCodec(enc, 2);
    } else if (-527879800 == EncryptedPreferences.getLongHashCode()) {
      diagonalCodec = new PreferenceCodec(enc, 3);
    } else {
      // Float is tested last, so reaching here with no float match means no type matched at all.
      if (-527879800 != EncryptedPreferences.getFloatHashCode()) {
        throw new PreferenceTypeNotFoundException(TextUtil.appendTypeName(Float.class, new StringBuilder("Preferences for type "), " not found"));
      }
      diagonalCodec = new PreferenceCodec(enc, 1);
    }
    // Stored under the key "displayDiagonalInches" with a default of 4.5.
    displayDiagonalInchesPref = new PreferenceDelegate(preferences, diagonalCodec, "displayDiagonalInches", defaultDiagonalInches);

    // latestBuildVersionCode
    PreferenceCodec versionCodeCodec;
    // Same mode selection as for the diagonal, driven by the hash also used in the
    // availableAppUpdateVersionCode check.
    if (-2056817302 == EncryptedPreferences.getBooleanHashCode()) {
      versionCodeCodec = new PreferenceCodec(enc, 0);
    } else if (-2056817302 == EncryptedPreferences.getStringHashCode()) {
      versionCodeCodec = new PreferenceCodec(enc, 4);
    } else if (-2056817302 == EncryptedPreferences.getIntegerHashCode()) {
      versionCodeCodec = new PreferenceCodec(enc, 2);
    } else if (-2056817302 == EncryptedPreferences.getLongHashCode()) {
      versionCodeCodec = new PreferenceCodec(enc, 3);
    } else {
      if (-2056817302 != EncryptedPreferences.getFloatHashCode()) {
        throw new PreferenceTypeNotFoundException(TextUtil.appendTypeName(Integer.class, new StringBuilder("Preferences for type "), " not found"));
      }
      versionCodeCodec = new PreferenceCodec(enc, 1);
    }
    Integer defaultVersionCode = 0;
    // The storage key "latestVersionBuild" is not the property name, so anything reading the raw
    // store has to use this key; the default is 0.
    latestBuildVersionCodePref = new PreferenceDelegate(preferences, versionCodeCodec, "latestVersionBuild", defaultVersionCode);

    // latestBuildVersionName
    PreferenceCodec versionNameCodec;
    // Mode selection for the version name; an unmatched hash throws with the String class in the
    // message.
    if (1195259493 == EncryptedPreferences.getBooleanHashCode()) {
      versionNameCodec = new PreferenceCodec(enc, 0);
    } else if (1195259493 == EncryptedPreferences.getStringHashCode()) {
      versionNameCodec = new PreferenceCodec(enc, 4);
    } else if (1195259493 == EncryptedPreferences.getIntegerHashCode()) {
      versionNameCodec = new PreferenceCodec(enc, 2);
    } else if (1195259493 == EncryptedPreferences.getLongHashCode()) {
      versionNameCodec = new PreferenceCodec(enc, 3);
    } else {
      if (1195259493 != EncryptedPreferences.getFloatHashCode()) {
        throw new PreferenceTypeNotFoundException(TextUtil.appendTypeName(String.class, new StringBuilder("Preferences for type "), " not found"));
      }
      versionNameCodec = new PreferenceCodec(enc, 1);
    }
    // Stored under the key "latestVersionName", with an empty string as the default.
    latestBuildVersionNamePref = new PreferenceDelegate(preferences, versionNameCodec, "latestVersionName", "");
  }
}
