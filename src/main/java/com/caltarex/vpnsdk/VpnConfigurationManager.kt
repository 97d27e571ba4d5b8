/*
 * Supplies the VPN SDK's server list and the restored selected server, and derives a fallback
 * configuration that points at a server's reserve address. Server data comes from
 * loadServersResponse, which tries the in-memory response first, then a response string kept in
 * preferences, then a bundled config picked by country code. The injector call must run before
 * anything else in construction, because loading bundled data reaches getCountryCode, which reads
 * the lateinit applicationContextProvider and countryPreferences fields. When the device is
 * offline at construction, a background task waits with bounded retries and then stores the loaded
 * response for later calls.
 */
package com.caltarex.vpnsdk

import android.app.Application
import androidx.lifecycle.MutableLiveData
import appcontext.ApplicationContextProvider
import com.caltarex.vpnclient.VpnConfiguration
import com.caltarex.vpnsdk.data.VpnConfigurationResponse
import com.caltarex.vpnsdk.data.VpnServer
import com.caltarex.vpnsdk.util.EventLogger
import com.caltarex.vpnsdk.util.NetworkUtils
import com.caltarex.vpnsdk.util.Preferences
import com.caltarex.vpnsdk.util.backgroundExecutor
import country.CountryPreferences
import di.VpnSdkInjector
import n8.z_2
import o8.d_2
import r6.i_2
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The bundled config provider defaults to one reading the application's assets and can be passed
 * in instead.
 */
internal class VpnConfigurationManager(
    private val preferences: Preferences,
    private val networkUtils: NetworkUtils,
    private val eventLogger: EventLogger,
    application: Application,
    private val bundledVpnConfigProvider: BundledVpnConfigProvider = BundledVpnConfigProvider(application.assets)
) {

    /**
     * Held weakly, so get() can return null; logError then reports nothing and the offline wait
     * treats the network as absent.
     */
    private val applicationRef = WeakReference(application)
    private val jsonParser = i_2()
    private val serversLiveData = MutableLiveData<List<VpnServer>>()
    internal val currentServerLiveData = MutableLiveData<VpnServer>()
    /**
     * When non-null, loadServersResponse returns it without reading preferences or assets; here it
     * is assigned only by the offline wait task.
     */
    private var cachedResponse: VpnConfigurationResponse? = null
    lateinit var applicationContextProvider: ApplicationContextProvider
    lateinit var countryPreferences: CountryPreferences

    /**
     * With 5 retries of 5000 ms each, the offline wait lasts at most about 25 seconds before
     * loading anyway.
     */
    private val maxRetries = 5
    private var retryCount = 0
    private val retryDelayMillis = 5000L

    private val httpClient = z_2.a_2().apply {
        s = d_2.b("timeout", 10L, TimeUnit.SECONDS)
        t = d_2.b("timeout", 10L, TimeUnit.SECONDS)
        u = d_2.b("timeout", 10L, TimeUnit.SECONDS)
    }.let {
        z_2(it)
    }

    init {
        VpnSdkInjector.inject(this)
        // Restore the last selected server, if it is still in the server list
        val currentServerId = preferences.getString("current_server_id")
        // An empty stored id means nothing was selected, so the server list is not loaded at all.
        val currentServer = if (currentServerId.isEmpty()) {
            null
        } else {
            // A saved id that matches no loaded server, or a failed load, also leaves the current
            // server null.
            loadServersResponse()?.servers?.firstOrNull { it.id == currentServerId }
        }
        currentServerLiveData.j(currentServer)

        // Without network at start, wait for it with backoff before loading the servers
        if (!NetworkUtils.isConnected(application)) {
            // Returns false once the application is gone, so the loop then runs until its retries
            // are used up.
            val hasNetwork = { applicationRef.get()?.let { NetworkUtils.isConnected(it) } ?: false }
            backgroundExecutor.submit {
                while (!hasNetwork() && retryCount < maxRetries) {
                    retryCount++
                    Thread.sleep(retryDelayMillis)
                }
                // The load runs whether or not the network came back, so stored or bundled data
                // still fill the cache after the retries end.
                cachedResponse = loadServersResponse()
            }
        }
    }

    fun getCountryCode(): String = countryPreferences.getCountryCode(applicationContextProvider.provideContext())

    /**
     * Returns null for a null configuration, an empty server id or address, an unknown server, or
     * a configuration already on the reserve address; otherwise the same settings with the
     * server's reserve string.
     */
    fun getReserveConfiguration(configuration: VpnConfiguration?): VpnConfiguration? {
        if (configuration == null) {
            return null
        }
        val configurationString = configuration.configurationString
        // The server id is the text before the first colon: "de-1:abc" gives "de-1", and a string
        // with no colon is used whole.
        val serverId = configurationString.split(":").getOrNull(0) ?: ""
        if (serverId.isEmpty()) {
            return null
        }

        val currentAddress = configuration.serverAddress
        if (currentAddress.isEmpty()) {
            return null
        }

        val currentServer = (serversLiveData.d() ?: loadServersResponse()?.servers)?.firstOrNull { it.id == serverId }
        if (currentServer == null) {
            return null
        }

        val reserveAddress = currentServer.reserveAddress
        // Returning null here is what ends the reserve retry in VpnManager.onClientError, so a
        // failing reserve is not retried again and again.
        if (reserveAddress == currentAddress) {
            return null
        }

        val reserveConfigurationString = currentServer.reserveConfigurationString
        // Only the server string changes; disabled hosts, DNS, mode, notification activity and
        // proxy port are copied from the failing configuration.
        return VpnConfiguration(
            reserveConfigurationString,
            configuration.disabledHosts,
            configuration.dnsServer,
            configuration.localServerMode,
            configuration.notificationActivityClassName,
            configuration.localProxyPort,
        )
    }

    internal fun loadServersResponse(): VpnConfigurationResponse? {
        cachedResponse?.let {
            return it
        }
        val servers = preferences.getString("cachedVpnServersResponse")
        // An empty stored response means none was saved, so the bundled config for the current
        // country code is parsed instead.
        return if (servers.isEmpty()) {
            try {
                jsonParser.b(
                    bundledVpnConfigProvider.getConfigForCountry(getCountryCode()),
                    VpnConfigurationResponse::class.java
                )
            } catch (e: Exception) {
                // A parse or lookup failure is printed and yields null, which callers treat as no
                // servers.
                e.printStackTrace()
                return null
            }
        } else {
            try {
                jsonParser.b(servers, VpnConfigurationResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Reports with no configuration and isFinal false, under the "error" tag suffix.
     */
    fun logError(error: String) {
        applicationRef.get()?.applicationContext?.let {
            eventLogger.reportVpnError(
                context = it,
                configuration = null,
                isFinal = false,
                trackingTagSuffix = "error",
                error = error
            )
        }
    }
}
