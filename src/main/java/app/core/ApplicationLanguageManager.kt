package app.core

import java.util.Locale

/** The language the app shows: the device locale's. */
class ApplicationLanguageManager private constructor() {
    companion object {
        private val instance = ApplicationLanguageManager()

        @JvmStatic
        fun getInstance(): ApplicationLanguageManager = instance

        @JvmStatic
        fun currentLanguage(manager: ApplicationLanguageManager): String = Locale.getDefault().language
    }
}
