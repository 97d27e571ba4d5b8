package app.core

/** The JSON input being decoded and the position reached; failures name that position. */
open class JsonTokenReader(@JvmField val source: CharSequence) {
    @JvmField
    var currentPosition: Int = 0

    fun fail(position: Int = currentPosition, message: String, hint: String = ""): Nothing {
        val hintMessage = if (hint.isEmpty()) "" else "\n$hint"
        throw CoreHelpers.unexpectedJsonTokenException(position, source, message + hintMessage)
    }
}
