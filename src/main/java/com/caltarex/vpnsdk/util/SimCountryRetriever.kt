/*
 * Finds the device's country as a lowercase code from the telephony service and caches it. On a
 * multi-SIM, non-CDMA phone that is roaming, it uses the network country. Otherwise it uses the
 * SIM country.
 */
package com.caltarex.vpnsdk.util

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

internal class SimCountryRetriever {
    private val isoCountryCodes = Locale.getISOCountries().toHashSet()
    /**
     * Only a non-null result is cached. A null result is looked up again on the next call.
     */
    private var cachedCountry: String? = null

    fun getSimCountry(context: Context): String? {
        cachedCountry?.let { return it }

        // The cast throws if the service is missing. EventLogger catches that.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val country = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                telephonyManager.simCountryIso?.lowercase(Locale.ROOT)
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    telephonyManager.phoneCount > 1 &&
                    telephonyManager.isNetworkRoaming &&
                    telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA
                ) {
                    telephonyManager.networkCountryIso?.lowercase(Locale.ROOT)
                } else {
                    telephonyManager.simCountryIso?.lowercase(Locale.ROOT)
                }
            }
        }?.takeIf { isoCountryCodes.contains(it) }

        if (country == null) {
            return null
        }

        cachedCountry = country
        return country
    }
}
