package app.core

import java.nio.charset.Charset

object UrlEncoding {
    /**
     * Percent-encodes [input] from [pos] to [limit] (0 means the end): control characters, the
     * characters of [encodeSet], '%' unless [alreadyEncoded], '+' when [plusIsSpace], and
     * non-ASCII unless [unicodeAllowed]. Bytes come from [charset], UTF-8 when null. [mask] and
     * [strict] are kept from the caller's shape.
     */
    @JvmStatic
    fun canonicalize(
        input: String, pos: Int, limit: Int, encodeSet: String, alreadyEncoded: Boolean,
        strict: Boolean, plusIsSpace: Boolean, unicodeAllowed: Boolean, charset: Charset?, mask: Int,
    ): String {
        val end = if (limit <= 0) input.length else limit
        val out = StringBuilder()
        var i = pos
        while (i < end) {
            val codePoint = input.codePointAt(i)
            val text = String(Character.toChars(codePoint))
            val encode = codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && !unicodeAllowed) ||
                text in encodeSet.map { it.toString() } || (codePoint == '%'.code && !alreadyEncoded) ||
                (codePoint == '+'.code && plusIsSpace)
            if (encode) {
                for (b in text.toByteArray(charset ?: Charsets.UTF_8)) out.append("%%%02X".format(b.toInt() and 0xff))
            } else {
                out.append(text)
            }
            i += Character.charCount(codePoint)
        }
        return out.toString()
    }
}
