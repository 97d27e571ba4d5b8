/*
 * Persists the partner click id and two reported flags in a private SharedPreferences file. Each
 * key is exposed as a delegated property, and its reads and writes go straight to the store.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The partner click id and which events were reported for it. */
object PartnerAttributionPreferences {
    /**
     * The file is opened on first access, so AppContext must already hold a context before any
     * property is read or written.
     */
    private val store: SharedPreferences by lazy {
        AppContext.requireContext().getSharedPreferences("partner_attribution", Context.MODE_PRIVATE)
    }

    class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
        /**
         * Only Boolean and String are supported. The default's type picks the getter, so any other
         * T goes to getString and fails the String cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
            is Boolean -> store.getBoolean(key, default)
            else -> store.getString(key, default as String)
        } as T

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val editor = store.edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                else -> editor.putString(key, value as String)
            }
            editor.apply()
        }
    }

    @JvmField val partnerId = Preference("partnerClickId", "")
    @JvmField val installReported = Preference("partnerInstallReported", false)
    @JvmField val purchaseReported = Preference("partnerPurchaseReported", false)

    var partnerClickId: String by partnerId
    var isInstallReported: Boolean by installReported
    var isPurchaseReported: Boolean by purchaseReported

    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(::partnerClickId, ::isInstallReported, ::isPurchaseReported)
}
