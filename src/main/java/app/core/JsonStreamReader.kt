package app.core

/**
 * Reads a JSON text token by token: currentToken is the byte of the current token's first
 * character, nextToken moves past white space to the next one.
 */
class JsonStreamReader(private val text: String) {
    private var position = -1

    var currentToken: Byte = 0
        private set

    fun nextToken(): Byte {
        position++
        while (position < text.length && text[position].isWhitespace()) position++
        if (position >= text.length) throw syntaxError("Unexpected end of JSON input")
        currentToken = text[position].code.toByte()
        return currentToken
    }

    /** Reads the string at the current '"' and leaves the reader on its closing quote. */
    fun readString(): String {
        if (currentToken.toInt() != '"'.code) throw syntaxError("Expecting '\"' for string start")
        val out = StringBuilder()
        var i = position + 1
        while (i < text.length && text[i] != '"') {
            if (text[i] == '\\' && i + 1 < text.length) {
                i++
                when (val escaped = text[i]) {
                    'n' -> out.append('\n')
                    't' -> out.append('\t')
                    'r' -> out.append('\r')
                    'b' -> out.append('\b')
                    'f' -> out.append('\u000C')
                    'u' -> {
                        val hex = text.substring(i + 1, minOf(i + 5, text.length))
                        if (hex.length != 4 || !hex.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
                            throw syntaxErrorAt(i - position, "Invalid unicode escape")
                        }
                        out.append(hex.toInt(16).toChar()); i += 4
                    }
                    else -> out.append(escaped)
                }
            } else {
                out.append(text[i])
            }
            i++
        }
        if (i >= text.length) throw syntaxError("Unterminated string")
        position = i
        return out.toString()
    }

    /** Reads a key and its ':', leaving the reader on the value's first token. */
    fun readKey(): String {
        val key = readString()
        if (nextToken().toInt() != ':'.code) throw syntaxError("Expecting ':' after key")
        nextToken()
        return key
    }

    fun readTrue(): Boolean = readLiteral("true")

    fun readFalse(): Boolean = readLiteral("false")

    fun readNull(): Boolean = readLiteral("null")

    /** The characters of the number at the current token; the reader stays on its last one. */
    fun readNumberText(): String {
        var end = position
        while (end < text.length && (text[end].isDigit() || text[end] in "+-.eE")) end++
        val number = text.substring(position, end)
        position = end - 1
        return number
    }

    fun syntaxError(message: String): JsonSyntaxError = JsonSyntaxError("$message at position $position")

    fun syntaxErrorAt(offset: Int, message: String): JsonSyntaxError =
        JsonSyntaxError("$message at position ${position + offset}")

    private fun readLiteral(literal: String): Boolean {
        if (!text.startsWith(literal, position)) return false
        position += literal.length - 1
        return true
    }
}
