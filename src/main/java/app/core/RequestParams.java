package app.core;

/**
 * Parameters a RequestFactory creates a request from.
 */
public interface RequestParams {
}
