/*
 * Holds two persisted String settings, the install referrer and an attribution URL, each backed by
 * a PreferenceDelegate on EncryptedPreferences with encryption disabled and an empty default. The
 * static initializer picks a PreferenceAccessor kind for each by comparing one constant against
 * type codes reported by EncryptedPreferences, and fails class initialization when none matches.
 * The setters reject null and write through the matching delegate, passing the KProperty from
 * PROPERTIES that names that setting.
 */
package app.core;

import com.caltarex.core.preferences.Preferences$EncryptionMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrerStore {
    public static final InstallReferrerStore INSTANCE;
    public static final PreferenceDelegate attributionUrlProperty;
    public static final PreferenceDelegate installReferrerProperty;
    /**
     * Index 0 describes installReferrer and index 1 attributionUrl; each setter must pass the
     * entry for its own property.
     */
    public static final KProperty[] PROPERTIES = {new PropertyRef(InstallReferrerStore.class, "installReferrer", "getInstallReferrer()Ljava/lang/String;"), new PropertyRef(InstallReferrerStore.class, "attributionUrl", "getAttributionUrl()Ljava/lang/String;")};
    /**
     * Neither marker value is read or written anywhere in this class.
     */
    public static final String REFERRER_NO_REFERRER = "empty";
    public static final String REFERRER_NOT_SUPPORTED = "unavailable";

    static {
        INSTANCE = new InstallReferrerStore();
        EncryptedPreferences encryptedPreferences = EncryptedPreferences.INSTANCE;
        Preferences$EncryptionMode encryptionMode = Preferences$EncryptionMode.ENCRYPTION_DISABLED;
        // Picks the accessor kind whose type code matches the String type code
        PreferenceAccessor installReferrerAccessor;
        // The checks run in order and the first match wins; if firstTypeCode() and
        // getStringHashCode() both returned the constant, kind 0 would be chosen.
        if (1195259493 == EncryptedPreferences.firstTypeCode()) {
            installReferrerAccessor = new PreferenceAccessor(encryptionMode, 0);
        } else if (1195259493 == EncryptedPreferences.getStringHashCode()) {
            installReferrerAccessor = new PreferenceAccessor(encryptionMode, 4);
        } else if (1195259493 == EncryptedPreferences.thirdTypeCode()) {
            installReferrerAccessor = new PreferenceAccessor(encryptionMode, 2);
        } else if (1195259493 == EncryptedPreferences.fourthTypeCode()) {
            installReferrerAccessor = new PreferenceAccessor(encryptionMode, 3);
        } else {
            // With no match, the PreferenceTypeException escapes the static initializer, so the
            // first use of this class fails with ExceptionInInitializerError.
            if (1195259493 != EncryptedPreferences.getFloatHashCode()) {
                String message = StringHelpers.appendClassName(String.class, new StringBuilder("Preferences for type "), " not found");
                throw new PreferenceTypeException(message);
            }
            installReferrerAccessor = new PreferenceAccessor(encryptionMode, 1);
        }
        installReferrerProperty = new PreferenceDelegate(encryptedPreferences, installReferrerAccessor, "installReferrer", "");
        // Repeats the same ordered selection for attributionUrl, producing a separate accessor
        // instance.
        PreferenceAccessor attributionUrlAccessor;
        if (1195259493 == EncryptedPreferences.firstTypeCode()) {
            attributionUrlAccessor = new PreferenceAccessor(encryptionMode, 0);
        } else if (1195259493 == EncryptedPreferences.getStringHashCode()) {
            attributionUrlAccessor = new PreferenceAccessor(encryptionMode, 4);
        } else if (1195259493 == EncryptedPreferences.thirdTypeCode()) {
            attributionUrlAccessor = new PreferenceAccessor(encryptionMode, 2);
        } else if (1195259493 == EncryptedPreferences.fourthTypeCode()) {
            attributionUrlAccessor = new PreferenceAccessor(encryptionMode, 3);
        } else {
            if (1195259493 != EncryptedPreferences.getFloatHashCode()) {
                String message = StringHelpers.appendClassName(String.class, new StringBuilder("Preferences for type "), " not found");
                throw new PreferenceTypeException(message);
            }
            attributionUrlAccessor = new PreferenceAccessor(encryptionMode, 1);
        }
        attributionUrlProperty = new PreferenceDelegate(encryptedPreferences, attributionUrlAccessor, "attributionUrl", "");
    }

    public final void setInstallReferrer(String value) {
        // A null value is rejected with an exception naming the setter parameter before anything
        // is stored.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty kProperty = PROPERTIES[0];
        installReferrerProperty.setValue(this, kProperty, value);
    }

    public final void setAttributionUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        attributionUrlProperty.setValue(this, PROPERTIES[1], value);
    }
}
