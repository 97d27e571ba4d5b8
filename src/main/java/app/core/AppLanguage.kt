package app.core

import java.util.Locale

/**
 * The app's language, as a language tag.
 */
class AppLanguage(val code: String) {
    companion object {
        @JvmStatic
        fun toLocale(code: String): Locale = Locale.forLanguageTag(code)
    }
}
