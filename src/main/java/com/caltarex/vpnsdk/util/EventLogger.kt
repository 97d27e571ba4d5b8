/*
 * Collects device and network facts for event reports and sends VPN errors on to a background
 * report task. Its lateinit fields are filled by Injector.inject in init, so none of them may be
 * read before construction ends. The country code is looked up in three steps: the stored
 * preference, then a checked SIM country that is saved for next time, then the device locale,
 * which is not saved.
 */
package com.caltarex.vpnsdk.util

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Build
import com.caltarex.vpnclient.VpnConfiguration
import di.Injector
import diagnostics.DiagnosticsStatusFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import logging.VpnLogger
import n8.z_2
import o8.d_2
import prefs.DiagnosticsPreferences
import prefs.PremiumPreferences
import reporting.ErrorReportTask

internal class EventLogger(val preferences: Preferences) {

    companion object {
        /**
         * Used as the index of the first configured locale.
         */
        private const val initialValue = 0
    }

    lateinit var vpnLogger: VpnLogger

    val httpClient: z_2 = createHttpClient()
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var diagnosticsPreferences: DiagnosticsPreferences
    lateinit var logSender: PremiumPreferences
    val simCountryRetriever = SimCountryRetriever()

    init {
        // Runs after the property initializers above, so httpClient and simCountryRetriever
        // already exist. createHttpClient reads no injected field.
        Injector.inject(this)
    }

    fun createHttpClient(): z_2 {
        val builder = z_2.a_2()
        // The same 10-second value is set on three builder fields.
        builder.s = d_2.b("timeout", 10L, TimeUnit.SECONDS)
        builder.t = d_2.b("timeout", 10L, TimeUnit.SECONDS)
        builder.u = d_2.b("timeout", 10L, TimeUnit.SECONDS)

        return z_2(builder)
    }

    val diagnosticsStatus: String
        get() {
            return if (diagnosticsPreferences.isEnabled()) {
                DiagnosticsStatusFormatter.format(diagnosticsPreferences)
            } else {
                "disabled"
            }
        }

    fun getCountryCode(context: Context): String {
        // A country saved earlier wins over any later SIM or locale lookup.
        val value = preferences.getString("country_code", "")
        if (value.isNotEmpty()) {
            return value
        }
        var simCountry: String? = null
        try {
            val country = simCountryRetriever.getSimCountry(context)
            // Keeps a code only if its US display name is non-empty and differs from the code
            // itself. For "de" the name "Germany" passes, while a code shown as itself is dropped.
            if (!country.isNullOrEmpty() && Locale("", country).getDisplayCountry(Locale.US).let { it.isNotEmpty() && !it.equals(country, ignoreCase = true) }) {
                simCountry = country
            }
        } catch (e: Exception) {
            // A failed lookup falls through to the device locale.
            e.printStackTrace()
        }
        if (simCountry != null) {
            preferences.setString("country_code", simCountry)
            return simCountry
        }
        val deviceLocale: Locale = if (Build.VERSION.SDK_INT >= 24) {
            context.resources.configuration.locales.get(initialValue)
        } else {
            (context.resources.configuration.locale)
        }
        // This result is not stored and may be empty if the locale has no country.
        return deviceLocale.country
    }

    val deviceModel: String
        get() {
            val manufacturer = try {
                // A failure leaves an empty manufacturer, so the contains check passes and the
                // model is used alone.
                Build.MANUFACTURER.uppercase(Locale.ROOT)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val model = Build.MODEL
            return (try {
                // The check is case-sensitive against the uppercased manufacturer. With
                // manufacturer "acme" and model "X1" the result is "ACME X1", while model "ACME
                // X1" is kept as it is.
                if (!model.contains(manufacturer)) {
                    "$manufacturer $model"
                } else {
                    model
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }) ?: Build.MODEL
        }

    fun reportVpnError(
        context: Context?, vpnServer: VpnConfiguration?,
        isConnected: Boolean, error: String?, errorLogs: String
    ) {

        // A missing server is logged as " null", with a leading space.
        val dbgServerName = vpnServer?.getServerName() ?: " null"
        vpnLogger.log(
            mapOf(
                "vpnServer" to dbgServerName, "error" to error,
                "logs" to errorLogs
            )
        )
        // The log entry is written on the calling thread. The report itself runs later on the
        // single background thread and gets this logger.
        backgroundExecutor.submit(
            ErrorReportTask(
                context, error, this, errorLogs, vpnServer, isConnected
            )
        )
    }
}
