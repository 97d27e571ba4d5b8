package app.core;

/**
 * Header part of a RequestConfig.
 */
public interface Header {
}
