/*
 * Exception subclass with a fixed message, so callers can tell it apart by its type.
 */
package com.caltarex.profile.core.data.exception

class NoProfileUserException : Exception("Not authorized in Demo Profile.")
