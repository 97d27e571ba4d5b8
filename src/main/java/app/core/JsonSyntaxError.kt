package app.core

import java.io.IOException

/** A JSON text that JsonStreamReader cannot read. */
class JsonSyntaxError(message: String) : IOException(message)
