package app.core;

/**
 * Meta part of a RequestConfig.
 */
public interface Meta {
}
