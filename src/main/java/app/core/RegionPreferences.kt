package app.core

import com.caltarex.core.preferences.`Preferences$EncryptionMode`
import java.util.Locale

/**
 * The user's country as reported to support; the device locale's country until one is stored.
 */
object RegionPreferences {
    private val countryPreference = PreferenceProperty(
        EncryptedPreferences.INSTANCE,
        PreferenceAccessor(`Preferences$EncryptionMode`.ENCRYPTION_DISABLED, 4),
        "country",
        Locale.getDefault().country,
    )

    val country: String
        get() = countryPreference.getValue(this, PropertyRef(RegionPreferences::class.java, "country", "getCountry()Ljava/lang/String;")) as String
}
