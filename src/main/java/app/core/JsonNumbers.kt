package app.core

import java.io.Serializable

object JsonNumbers {
    /** The number at the reader's current token: a Long when it is whole, otherwise a Double. */
    @JvmStatic
    fun parseNumber(reader: JsonStreamReader): Serializable {
        val text = reader.readNumberText()
        return text.toLongOrNull() ?: text.toDoubleOrNull() ?: throw reader.syntaxError("Unknown JSON value '$text'")
    }
}
