/*
 * Publishes a match at once when the device country code is in the known set; otherwise starts
 * region detection on the IO dispatcher only once.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RegionCheckCoroutine(
    regionChecker: RegionChecker
) {
    val countryCode = CountryCodeProvider.countryCode()

    if (countryCode.isNotBlank() && countryCode.uppercase() in RegionCodes.codes) {
        regionChecker.regionMatched.publish(true)
        return
    }

    if (regionChecker.isCheckStarted) {
        return
    }

    // Set before the IO call so that later calls return early.
    regionChecker.isCheckStarted = true
    withContext(Dispatchers.IO) { regionChecker.detectRegion() }
}
