/*
 * Replaces every occurrence of oldValue with newValue, matching case exactly.
 */
package app.core

object StringReplacer {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
