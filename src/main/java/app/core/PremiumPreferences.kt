/*
 * Keeps purchase and subscription state in its own private store, premium_preferences. Each value
 * is a Preference delegate whose default picks the typed SharedPreferences call. The public vars
 * read and write through those delegates, and the two premium flags are private and exposed only
 * through their getter functions. The properties array lists every delegated property in
 * declaration order.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The local purchase state. Every flag defaults to free (false / empty); only a completed
 * purchase (PurchaseCallback) writes isPremiumUser = true; isProfilePremiumActive holds the profile's premium.
 */
object PremiumPreferences {
    /**
     * The store is opened on first access, so AppContext needs a context before any value is read
     * or written.
     */
    private val store: SharedPreferences by lazy {
        AppContext.requireContext().getSharedPreferences("premium_preferences", Context.MODE_PRIVATE)
    }

    /** One stored value, read and written under its key. */
    class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val prefs = store
            // The call is chosen from the default's runtime type, not from T. A default of 0L
            // reads with getLong; an Int default, such as 0, throws IllegalArgumentException
            // carrying the key.
            return when (default) {
                is Boolean -> prefs.getBoolean(key, default)
                is Long -> prefs.getLong(key, default)
                is String -> prefs.getString(key, default)
                else -> throw IllegalArgumentException(key)
            } as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val editor = store.edit()
            // Here the value's runtime type decides. A Boolean value written to a key read as a
            // String would throw ClassCastException when read.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                is String -> editor.putString(key, value)
                else -> throw IllegalArgumentException(key)
            }
            // apply makes the new value visible at once and writes it to disk later.
            editor.apply()
        }
    }

    @JvmField val skuPref = Preference("sku", "")
    @JvmField val isPremium = Preference("isPremiumUser", false)
    @JvmField val purchaseTokenPref = Preference("purchaseToken", "")
    @JvmField val activePurchaseIdsPref = Preference("activePurchaseIds", "")
    /**
     * The two subscription strings start as "none", not empty.
     */
    @JvmField val subscriptionStatusPref = Preference("subscriptionStatus", "none")
    @JvmField val subscriptionStatePref = Preference("subscriptionState", "none")
    @JvmField val trialUsedPref = Preference("trialUsed", false)
    @JvmField val subscriptionCompletedPref = Preference("subscriptionCompleted", false)
    /**
     * The defaults are 0L, so these use the Long branch; a plain 0 would be an Int and throw.
     */
    @JvmField val accumulatedDaysPref = Preference("accumulatedDays", 0L)
    @JvmField val lastCheckedAtPref = Preference("lastCheckedAt", 0L)
    @JvmField val entryPointName = Preference("entryPointName", "")
    @JvmField val hasPendingPurchasePref = Preference("hasPendingPurchase", false)
    @JvmField val hasOpenedPremiumScreen = Preference("hasOpenedPremiumScreen", false)
    @JvmField val purchaseReceiptPref = Preference("purchaseReceipt", "")
    @JvmField val isProfilePremium = Preference("isProfilePremiumActive", false)

    var sku: String by skuPref
    /**
     * Private, so code outside can set premium only through the delegate field isPremium.
     */
    private var premiumUser: Boolean by isPremium
    var purchaseToken: String by purchaseTokenPref
    var activePurchaseIds: String by activePurchaseIdsPref
    var subscriptionStatus: String by subscriptionStatusPref
    var subscriptionState: String by subscriptionStatePref
    var trialUsed: Boolean by trialUsedPref
    var subscriptionCompleted: Boolean by subscriptionCompletedPref
    var accumulatedDays: Long by accumulatedDaysPref
    var lastCheckedAt: Long by lastCheckedAtPref
    var premiumEntryPointName: String by entryPointName
    var hasPendingPurchase: Boolean by hasPendingPurchasePref
    var premiumScreenOpened: Boolean by hasOpenedPremiumScreen
    var purchaseReceipt: String by purchaseReceiptPref
    private var profilePremiumActive: Boolean by isProfilePremium

    /** The Kotlin callers name the object as the Java ones do. */
    val INSTANCE: PremiumPreferences get() = this

    /**
     * With nothing stored, this returns false (free).
     */
    fun isPremiumUser(): Boolean = premiumUser

    fun isProfilePremiumActive(): Boolean = profilePremiumActive

    /** The delegated properties by index, as the callers pass them to the delegates. */
    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(
        ::sku, ::premiumUser, ::purchaseToken, ::activePurchaseIds, ::subscriptionStatus,
        ::subscriptionState, ::trialUsed, ::subscriptionCompleted, ::accumulatedDays, ::lastCheckedAt,
        ::premiumEntryPointName, ::hasPendingPurchase, ::premiumScreenOpened, ::purchaseReceipt,
        ::profilePremiumActive,
    )

    /**
     * The same array instance as properties, under a second name.
     */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = properties
}
