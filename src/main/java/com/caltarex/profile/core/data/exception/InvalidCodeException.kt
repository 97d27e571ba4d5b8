/*
 * Exception subclass with a blank message, so callers can tell it apart only by its type.
 */
package com.caltarex.profile.core.data.exception

class InvalidCodeException : Exception("")
