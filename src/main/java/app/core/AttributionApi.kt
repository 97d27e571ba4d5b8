/*
 * On the IO dispatcher, sends a GET to the backend's attribution path with the URL-encoded
 * referrer as a query parameter, and reads the JSON body only on status 200. It maps two string
 * fields into an AttributionResponse, turning a missing or empty field into null. Any exception
 * along the way becomes a null result.
 */
package app.core

import com.caltarex.attribution.AttributionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The attribution API of the backend (`api_endpoint` + "v1/attribution"): sends an install
 * referrer and reads the attribution it gives. Any failure gives null.
 */
class AttributionApi(val kind: Int) {
    suspend fun fetch(referrer: String): AttributionResponse? = withContext(Dispatchers.IO) {
        try {
            val base = AppContext.requireContext().getString(com.caltarex.core.application.R.string.api_endpoint)
            val connection = URL(base + "v1/attribution?referrer=" + URLEncoder.encode(referrer, "UTF-8")).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != 200) return@withContext null
                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                AttributionResponse(json.optString("internalAlohaClickUrl").ifEmpty { null }, json.optString("partnerAttributionClickId").ifEmpty { null })
            } finally {
                // Runs on every path, including the early null return, so the connection is always
                // released.
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }
}
