/*
 * Keeps the app's language code in an unencrypted preference named languageCode, read and written
 * through one PreferenceProperty delegate keyed by a PropertyRef. The default is the device
 * locale's language as it stood when the single instance was built, so a later device-locale
 * change does not move that default. A stored code always takes precedence.
 */
package app.core

import com.caltarex.core.preferences.`Preferences$EncryptionMode`
import java.util.Locale

/** The language the app shows: the stored one, the device locale's until one is stored. */
class ApplicationLanguageManager private constructor() {
    private val languagePreference = PreferenceProperty(
        EncryptedPreferences.INSTANCE,
        PreferenceAccessor(`Preferences$EncryptionMode`.ENCRYPTION_DISABLED, 4),
        "languageCode",
        Locale.getDefault().language,
    )
    private val languageCodeProperty =
        PropertyRef(ApplicationLanguageManager::class.java, "languageCode", "getLanguageCode()Ljava/lang/String;")

    var languageCode: String
        get() = languagePreference.getValue(this, languageCodeProperty) as String
        set(value) = languagePreference.setValue(this, languageCodeProperty, value)

    companion object {
        // Built once with the companion, which is why the constructor is private; getInstance and
        // currentLanguage both use this one object.
        private val instance = ApplicationLanguageManager()

        @JvmStatic
        fun getInstance(): ApplicationLanguageManager = instance

        @JvmStatic
        fun currentLanguage(manager: ApplicationLanguageManager): String = manager.languageCode
    }
}
