/*
 * Parses and rebuilds a semicolon-separated option string in which a backslash escapes the next
 * character. Options become map entries, and an optional leading bare name is kept apart from the
 * map. The parsing constructor splits on backslash, equals and semicolon, and serialize escapes
 * those same three characters, so values survive a round trip. equals and hashCode include the
 * separate name alongside the map content, while toString leaves that name out.
 */
package app.core

import java.util.HashMap
import java.util.Objects
import java.util.StringTokenizer

class PluginOptions : HashMap<String, String?> {
    private var pluginName = ""

    constructor() {}

    /**
     * With rawOptions true, only the first bare segment becomes pluginName, because the flag is
     * cleared at the first ';'. For example, "p;a=1;b" gives pluginName "p", a="1" and b=null.
     */
    constructor(options: String?, rawOptions: Boolean) : this() {
        @Suppress("NAME_SHADOWING") var options = options
        @Suppress("NAME_SHADOWING") var rawOptions = rawOptions
        if (options.isNullOrEmpty()) {
            return
        }

        for (i in 0 until options.length) {
            // Any control character fails the whole parse with IllegalStateException.
            check(!Character.isISOControl(options[i])) { "No control characters allowed." }
        }

        // The trailing ';' makes the last segment flush, and it guarantees that a final backslash
        // still has a token after it.
        options = "$options;"
        val stringTokenizer = StringTokenizer(options, "\\=;", true)
        val stringBuilder = StringBuilder()
        var optionName: String? = null
        var token: String
        while (stringTokenizer.hasMoreTokens()) {
            token = stringTokenizer.nextToken()
            // Empty segments, such as ";;", add nothing.
            when (token) {
                ";" -> {
                    if (optionName != null) {
                        put(optionName, stringBuilder.toString())
                        optionName = null
                    } else if (stringBuilder.length > 0) {
                        if (rawOptions) {
                            pluginName = stringBuilder.toString()
                        } else {
                            put(stringBuilder.toString(), null)
                        }
                    }
                    stringBuilder.setLength(0)
                    rawOptions = false
                }

                "=" -> if (optionName == null) {
                    optionName = stringBuilder.toString()
                    stringBuilder.setLength(0)
                } else {
                    stringBuilder.append(token)
                }

                "\\" -> stringBuilder.append(stringTokenizer.nextToken())
                else -> stringBuilder.append(token)
            }
        }
    }

    /**
     * When the name is wanted but empty, the result is "" even if there are options. A ';' is
     * written only once something precedes it.
     */
    fun serialize(excludePluginName: Boolean): String {
        val result = StringBuilder()
        if (!excludePluginName) {
            if (pluginName.isEmpty()) {
                return ""
            }
            escapeOptionValue(result, pluginName)
        }
        for ((key, value) in this) {
            if (result.isNotEmpty()) {
                result.append(';')
            }
            escapeOptionValue(result, key)
            if (value != null) {
                result.append('=')
                escapeOptionValue(result, value)
            }
        }
        return result.toString()
    }

    /**
     * Equality requires exactly this class, not a subclass.
     */
    override fun equals(other: Any?): Boolean = this === other || other?.javaClass == PluginOptions::class.java && super.equals(
        other
    ) && pluginName == (other as PluginOptions).pluginName

    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), pluginName)
    }

    override fun toString(): String {
        return serialize(true)
    }

    companion object {
        private fun escapeOptionValue(result: StringBuilder, s: String) {
            for (char in s) {
                if (char == '\\' || char == '=' || char == ';') {
                    result.append('\\')
                }
                result.append(char)
            }
        }
    }
}
