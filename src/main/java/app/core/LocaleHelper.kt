/*
 * Returns the JVM default locale, read afresh on every call.
 */
package app.core

import java.util.Locale

object LocaleHelper {
    fun currentLocale(): Locale = Locale.getDefault()
}
