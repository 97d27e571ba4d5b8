/*
 * Measures upload speed by POSTing random bytes to the configured URL over one connection and
 * timing the main write. A 1000-byte random prefix goes out before the timer starts. The timed
 * span covers writing config.uploadSize bytes, flushing, closing and reading the response code.
 * Any exception, or a size below one, yields EmptySpeedTestResult instead of a
 * SpeedTestUploadResult.
 */
package app.core

import android.util.Log
import com.caltarex.speedtest.data.SpeedTestConfig
import java.net.HttpURLConnection
import java.net.URL
import java.io.DataOutputStream
import kotlin.random.Random

class SpeedTestUploader(private val config: SpeedTestConfig) {

    private val warmUp: Boolean = false
    private val logTag = "Speedtest"

    suspend fun upload(): Any {

        // A size of zero or less returns before any network work.
        if (config.uploadSize < 1) {
            return EmptySpeedTestResult
        }

        try {
            val uploadUrl = URL(config.uploadUrl)
            val urlConnection = uploadUrl.openConnection() as HttpURLConnection
            // Timeouts are set only when the config provides them; otherwise the connection's
            // defaults apply.
            config.connectTimeoutMs?.let { connectTimeoutMs ->
                urlConnection.connectTimeout = connectTimeoutMs.toInt()
            }

            config.uploadTimeoutMs?.let {
                urlConnection.readTimeout = it.toInt()
            }

            urlConnection.useCaches = false
            urlConnection.doOutput = true
            urlConnection.requestMethod = "POST"

            // Opening the output stream can already connect; a failure here falls to the outer
            // catch, which has no connection to disconnect.
            val osw = urlConnection.outputStream

            try {
                val size: Int
                val timeDifference: Long
                osw.use {
                    val dos = DataOutputStream(osw)
                    if (this.warmUp) {
                        Log.d(this.logTag, "Warming up..")
                    }
                    urlConnection.connect()

                    // write 1000 rubbish bytes to warm up
                    val buffer1 = ByteArray(1000)
                    Random.nextBytes(buffer1)
                    dos.write(buffer1)
                    if (this.warmUp) {
                        Log.d(this.logTag, "Warm up complete")
                    }
                    size = this.config.uploadSize
                    // The whole payload is held in memory at once, so uploadSize bounds the
                    // allocation.
                    val buffer2 = ByteArray(size)
                    Random.nextBytes(buffer2)
                    // Because the response code is read inside the timed span, server latency is
                    // included; for example, 1,000,000 bytes over 500 ms gives timeDifference 500.
                    val tStart = System.currentTimeMillis()
                    dos.write(buffer2)
                    dos.flush()
                    dos.close()
                    val responseCode = urlConnection.responseCode
                    if (this.warmUp) {
                        Log.d(this.logTag, "Response code = $responseCode")
                    }

                    val tFinish = System.currentTimeMillis()
                    timeDifference = tFinish - tStart

                    urlConnection.disconnect()
                }
                if (this.warmUp) {
                    Log.d(this.logTag, "Bytes sent = $size, time diff ms = $timeDifference")
                }
                // A single connection is used, so threadCount is always 1.
                return SpeedTestUploadResult(
                    uploadedBytes = size,
                    threadCount = 1,
                    timeDifference = timeDifference
                )


            } catch (ex: Exception) {
                ex.printStackTrace()
                // Errors after the stream opened also drop the connection before the empty result
                // is returned.
                urlConnection.disconnect()
                return EmptySpeedTestResult
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            return EmptySpeedTestResult
        }
    }
}
