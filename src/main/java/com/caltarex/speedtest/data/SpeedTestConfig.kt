/*
 * Serializable speed test settings with a default for every field, where the JSON keys differ from
 * the property names. Helper methods turn the timeouts given in seconds into milliseconds.
 */
package com.caltarex.speedtest.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
class SpeedTestConfig(
    @SerialName("enabled")
    val isEnabled: Boolean = false,
    @SerialName("downloadUrl")
    val downloadUrl: String = "http://speedtest.example/download.html",
    @SerialName("uploadUrl")
    val uploadUrl: String = "http://speedtest.example/upload.html",
    @SerialName("connectionTimeout")
    val connectionTimeoutSeconds: Int = 2,
    @SerialName("downloadTimeout")
    val downloadTimeoutSeconds: Int = 2,
    @SerialName("uploadTimeout")
    val uploadTimeoutSeconds: Int = 2,
    @SerialName("downloadSize")
    val downloadSize: Int = 100 * 1000, //100 kb
    @SerialName("uploadSize")
    val uploadSize: Int = 100 * 1000, //100 kb
    @SerialName("period")
    val periodSeconds: Int = 60 * 60, //1 hour
) {
    /**
     * Returns null for zero or negative seconds and otherwise multiplies by 1000; for example, the
     * default of 2 becomes 2000.
     */
    fun getConnectTimeoutMs(): Int? {
        if (connectionTimeoutSeconds < 1) {
            return null
        }
        return (connectionTimeoutSeconds * 1000)
    }

    /**
     * Uses the same rule as the connect timeout: any value below 1 gives null.
     */
    fun getDownloadTimeoutMs(): Int? {
        if (downloadTimeoutSeconds < 1) {
            return null
        }
        return (downloadTimeoutSeconds * 1000)
    }

    /**
     * Uses the same rule for uploads: the default of 2 gives 2000, and 0 gives null.
     */
    fun getUploadTimeoutMs(): Int? {
        if (uploadTimeoutSeconds < 1) {
            return null
        }
        return (uploadTimeoutSeconds * 1000)
    }
}
