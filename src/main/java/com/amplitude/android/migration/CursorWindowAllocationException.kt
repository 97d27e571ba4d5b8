/*
 * Defines an unchecked exception that carries only a message string.
 */
package com.amplitude.android.migration

internal class CursorWindowAllocationException(message: String) : RuntimeException(message)
