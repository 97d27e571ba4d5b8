/*
 * Exposes the stored profile values as typed properties, each backed by a PreferenceDelegate over
 * EncryptedPreferences. The accessors call their delegate directly and pass this object plus the
 * matching KProperty from delegatedProperties. The premium flag is the exception, because it reads
 * and writes PremiumPreferences.isProfilePremium instead.
 */
package app.core

import com.caltarex.core.preferences.`Preferences$EncryptionMode`
import com.caltarex.profile.core.data.entity.LoginMethod
import kotlin.reflect.KProperty

/**
 * The stored profile: the user as JSON, how it signed in, the last login email and the premium
 * flag. Every value is a PreferenceDelegate, as in the other preference holders.
 */
object ProfilePreferences {
    private val mode = `Preferences$EncryptionMode`.ENCRYPTION_DISABLED

    /**
     * Public and JvmField, unlike the other delegates, so Java callers can reach it as a plain
     * field.
     */
    @JvmField
    val cachedUserPref = PreferenceDelegate(EncryptedPreferences.INSTANCE, PreferenceCodec(mode, 4), "profileUser", "")
    /**
     * The default is LoginMethod.UNAUTHORIZED's name, so nothing stored reads back as that method.
     */
    private val loginMethodPref = PreferenceDelegate(EncryptedPreferences.INSTANCE, PreferenceCodec(mode, 4), "profileLoginMethod", LoginMethod.UNAUTHORIZED.name)
    private val lastLoginEmailPref = PreferenceDelegate(EncryptedPreferences.INSTANCE, PreferenceCodec(mode, 4), "profileLastLoginEmail", "")
    private val receiptPref = PreferenceDelegate(EncryptedPreferences.INSTANCE, PreferenceCodec(mode, 4), "profileReceipt", "")
    private val premiumActivePref = PreferenceDelegate(EncryptedPreferences.INSTANCE, PreferenceCodec(mode, 0), "profilePremiumActive", false)
    private val pendingSignUpEntryPointPref = PreferenceDelegate(EncryptedPreferences.INSTANCE, PreferenceCodec(mode, 4), "profilePendingSignUpEntryPoint", "")

    /**
     * Each accessor selects its KProperty by index (0 cachedUser through 5
     * pendingSignUpEntryPoint). Reordering this array would hand every delegate the wrong
     * property.
     */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
        ProfilePreferences::cachedUser,
        ProfilePreferences::loginMethod,
        ProfilePreferences::lastLoginEmail,
        ProfilePreferences::receipt,
        ProfilePreferences::isPremiumActive,
        ProfilePreferences::pendingSignUpEntryPoint,
    )

    /**
     * Read-only here; within this object, only setUserJson writes the same delegate, using index
     * 0.
     */
    val cachedUser: String
        get() = cachedUserPref.getValue(this, delegatedProperties[0]) as String

    var loginMethod: String
        get() = loginMethodPref.getValue(this, delegatedProperties[1]) as String
        set(value) = loginMethodPref.setValue(this, delegatedProperties[1], value)

    var lastLoginEmail: String
        get() = lastLoginEmailPref.getValue(this, delegatedProperties[2]) as String
        set(value) = lastLoginEmailPref.setValue(this, delegatedProperties[2], value)

    val receipt: String
        get() = receiptPref.getValue(this, delegatedProperties[3]) as String

    var isPremiumActive: Boolean
        get() = PremiumPreferences.isProfilePremium.getValue(this, delegatedProperties[4])
        set(value) = PremiumPreferences.isProfilePremium.setValue(this, delegatedProperties[4], value)

    var pendingSignUpEntryPoint: String
        get() = pendingSignUpEntryPointPref.getValue(this, delegatedProperties[5]) as String
        set(value) = pendingSignUpEntryPointPref.setValue(this, delegatedProperties[5], value)

    /** The email of the stored user, empty when signed out. */
    val currentEmail: String
        get() = ProfileUserProvider.INSTANCE.getProfileUser()?.email ?: ""

    fun setUserJson(json: String) {
        cachedUserPref.setValue(this, delegatedProperties[0], json)
    }

    fun recordLoginMethod(method: LoginMethod) {
        // Stored by enum name, so loginMethod holds a string such as "UNAUTHORIZED", not the enum.
        loginMethod = method.name
    }
}
