package app.core;

/**
 * The companion of WebViewError.
 */
public final class WebViewErrorCompanion {
}
