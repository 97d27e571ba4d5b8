package app.core

import kotlinx.serialization.SerializationException

/** A JSON encoding (kind 1) or decoding (kind 0) failure. */
class JsonSerializationError(message: String, @JvmField val kind: Int) : SerializationException(message)
