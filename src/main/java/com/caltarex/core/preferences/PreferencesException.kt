/*
 * Unchecked exception type that carries only a message string, with no cause.
 */
package com.caltarex.core.preferences

class PreferencesException(message: String) : RuntimeException(message)
