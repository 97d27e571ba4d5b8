/*
 * Sends purchase postbacks as JSON POSTs. Each of the two public calls builds its own body and
 * passes it to post, which adds the base URL and an optional bearer token. post runs the blocking
 * request on the IO dispatcher, and every instance shares one OkHttpClient.
 */
package app.core

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The purchase postback to the app's backend (base URL: the api_endpoint setting). Kind 16 is the
 * only kind in use. A call answers success for a 2xx response and failure otherwise.
 */
class PostbackApi(private val kind: Int) {

    /** Reports a purchase made on this device (v1/subscription/postback). */
    suspend fun updateProfileDetails(
        productId: String,
        purchaseToken: String,
        profileId: Long?,
        deviceId: String,
        applicationId: String,
        token: String?,
    ): Result<Unit> {
        val body = JSONObject()
            .put("product_id", productId)
            .put("purchase_token", purchaseToken)
            .put("device_id", deviceId)
            .put("application_id", applicationId)
        // profile_id is added only when it is known; otherwise the key is left out of the body.
        if (profileId != null) body.put("profile_id", profileId)
        return post("v1/subscription/postback", body, token)
    }

    /** Reports a purchase for the signed-in profile (v1/profile/subscription/postback). */
    suspend fun updateProfileNameField(
        productId: String,
        purchaseToken: String,
        applicationId: String,
        profileId: Long,
        token: String,
    ): Result<Unit> {
        // Here profile_id is required and the token is not nullable, so this body always carries
        // the profile and the request always carries auth.
        val body = JSONObject()
            .put("product_id", productId)
            .put("purchase_token", purchaseToken)
            .put("application_id", applicationId)
            .put("profile_id", profileId)
        return post("v1/profile/subscription/postback", body, token)
    }

    /**
     * execute blocks, so it runs on Dispatchers.IO instead of the caller's thread.
     */
    private suspend fun post(path: String, body: JSONObject, token: String?): Result<Unit> = withContext(Dispatchers.IO) {
        // The path is appended with no separator, so the setting must end with a slash.
        val baseUrl = AppContext.requireContext().getString(com.caltarex.core.application.R.string.api_endpoint)
        val builder = Request.Builder()
            .url(baseUrl + path)
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        // A null token sends the request with no Authorization header.
        if (token != null) builder.header("Authorization", "Bearer $token")
        try {
            // use closes the response body. A non-2xx code, such as 404, becomes a failure with an
            // IOException reading "HTTP 404".
            client.newCall(builder.build()).execute().use { response ->
                if (response.isSuccessful) Result.success(Unit) else Result.failure(IOException("HTTP ${response.code}"))
            }
        } catch (e: IOException) {
            // Only IOException is turned into a failure; any other exception propagates to the
            // caller.
            Result.failure(e)
        }
    }

    private companion object {
        /**
         * Held in the companion, so all PostbackApi instances send through this same client.
         */
        val client = OkHttpClient()
    }
}
