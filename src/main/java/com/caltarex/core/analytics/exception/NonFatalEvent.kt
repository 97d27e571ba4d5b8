/*
 * An abstract Exception base that passes its optional message and cause straight to Exception.
 */
package com.caltarex.core.analytics.exception

abstract class NonFatalEvent(
    message: String?,
    cause: Throwable?,
) : Exception(message, cause)
