/*
 * Loads VPN configuration JSON from the app's assets. It uses vpnconfig/<country>.json when that
 * file is listed, and vpnconfig/us.json otherwise. The public cachedConfig delegates to
 * getDefaultConfig, which reads the text once and keeps it in the cachedConfig field.
 */
package com.caltarex.vpnsdk

import android.content.res.AssetManager

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class BundledVpnConfigProvider(private val assetManager: AssetManager) {

    private fun getDefaultConfig(countryCode: String): String {
        val cached = cachedConfig
        // The first result is cached whatever the country. For example, calling with "DE" and then
        // "FR" returns de.json's text both times when de.json exists.
        if (cached == null) {
            // Codes are lowercased, so "DE" looks for de.json.
            val configName = countryCode.lowercase() + ".json"
            var config: String? = null
            if (assetManager.list(configDirectory)?.contains(configName) == true) {
                config = readAsset(assetManager, "$configDirectory/$configName")!!
            }
            if (config == null) {
                config = readAsset(assetManager, defaultConfigPath)!!
            }
            return config.also { cachedConfig = it }
        }
        return cached
    }

    private var cachedConfig: String? = null

    private fun readAsset(assetManager: AssetManager, fileName: String): String? {
        var text: String? = null
        try {
            assetManager.open(fileName).use { `is` ->
                BufferedReader(InputStreamReader(`is`, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { reader -> text = reader.readText() }
            }
        } catch (e: IOException) {
            // Read errors are printed and give null instead of propagating.
            e.printStackTrace()
        }
        return text
    }

    private val configDirectory = "vpnconfig"
    private val defaultConfigPath = "$configDirectory/us.json"

    /**
     * Provides cached config for given country
     * At first, looks for the bundled country-based config. If not found, looks for default config.
     */
    fun cachedConfig(countryCode: String) = getDefaultConfig(countryCode)
}
