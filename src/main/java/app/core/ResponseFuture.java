package app.core;

/**
 * Pending response that a RequestFactory returns.
 */
public interface ResponseFuture {
}
