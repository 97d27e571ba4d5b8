/*
 * Marker subtype of BaseInterceptor that declares no members of its own.
 */
package app.core;

public interface Interceptor2 extends BaseInterceptor {
}
