package app.core

import java.net.HttpURLConnection
import java.util.concurrent.Callable

/** One fetch of a check domain: true when it answers 200 with at least checkSize bytes. */
class ConnectionCheckCallable(private val connection: HttpURLConnection, private val checkSize: Int) : Callable<Boolean> {
    override fun call(): Boolean {
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return false
            return connection.inputStream.use { it.readBytes().size } >= checkSize
        } finally {
            connection.disconnect()
        }
    }
}
