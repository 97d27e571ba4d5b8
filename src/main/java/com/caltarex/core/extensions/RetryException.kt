/*
 * An Exception subclass with no parameters, carrying no message or cause of its own.
 */
package com.caltarex.core.extensions

class RetryException : Exception()
