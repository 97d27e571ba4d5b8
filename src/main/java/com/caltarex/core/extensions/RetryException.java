/*
 * Final checked exception that declares no constructor, message or cause of its own.
 */
package com.caltarex.core.extensions;

public final class RetryException extends Exception {
}
