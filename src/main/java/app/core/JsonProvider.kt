package app.core

import kotlinx.serialization.json.Json

/** The app's one JSON configuration: unknown keys in server or asset JSON are skipped. */
object JsonProvider {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
