/*
 * Single-method factory that turns request parameters into a response future.
 */
package app.core;

public interface RequestFactory {
    ResponseFuture create(RequestParams params);
}
