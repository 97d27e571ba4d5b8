/*
 * Maps error codes to a title and a description string resource for showing load failures. Codes
 * -1 to -15 are negative and NO_INTERNET_CONNECTION uses 1, so that entry cannot collide with
 * them. Each constant stores its code and two resource ids, exposed through getters, and
 * getTitleString resolves the title id to text.
 */
package com.caltarex.vpn.util;

import com.caltarex.resources.R;

import kotlin.enums.EnumEntries;
import app.core.ResultKt;
import app.core.StringFormatter;
import app.core.WebViewErrorCompanion;

public enum WebViewError {
    ERROR_UNKNOWN(-1, R.string.error_unknown_title, R.string.error_unknown_subtitle),
    ERROR_HOST_LOOKUP(-2, R.string.error_host_lookup_title, R.string.error_host_lookup_subtitle),
    /**
     * This entry carries -1 for both title and description instead of a string resource id.
     */
    ERROR_UNSUPPORTED_AUTH_SCHEME(-3, -1, -1),
    ERROR_AUTHENTICATION(-4, R.string.error_authentication_title, R.string.error_authentication_subtitle),
    ERROR_PROXY_AUTHENTICATION(-5, R.string.error_proxy_authentication_title, R.string.error_proxy_authentication_subtitle),
    ERROR_CONNECT(-6, R.string.error_connect_title, R.string.error_connect_subtitle),
    ERROR_IO(-7, R.string.error_io_title, R.string.error_io_subtitle),
    ERROR_TIMEOUT(-8, R.string.error_timeout_title, R.string.error_timeout_subtitle),
    ERROR_REDIRECT_LOOP(-9, R.string.error_redirect_loop_title, R.string.error_redirect_loop_subtitle),
    ERROR_UNSUPPORTED_SCHEME(-10, R.string.error_unsupported_scheme_title, R.string.error_unsupported_scheme_subtitle),
    ERROR_FAILED_SSL_HANDSHAKE(-11, R.string.error_failed_ssh_handshake_title, R.string.error_failed_ssh_handshake_subtitle),
    ERROR_BAD_URL(-12, R.string.error_bad_url_title, R.string.error_bad_url_subtitle),
    ERROR_FILE(-13, R.string.error_file_title, R.string.error_file_subtitle),
    ERROR_FILE_NOT_FOUND(-14, R.string.error_file_not_found_title, R.string.error_file_not_found_subtitle),
    ERROR_TOO_MANY_REQUESTS(-15, R.string.error_too_many_requests_title, R.string.error_too_many_requests_subtitle),
    NO_INTERNET_CONNECTION(1, R.string.error_no_internet_connection_title, R.string.error_no_internet_connection_subtitle);

    /**
     * Entry list built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = ResultKt.enumEntries(values());
    public static final WebViewErrorCompanion Companion = new WebViewErrorCompanion();
    /**
     * Unique across all sixteen entries, so a code identifies at most one constant.
     */
    private final int errorCode;
    private final int title;
    private final int description;

    WebViewError(int errorCode, int title, int description) {
        this.errorCode = errorCode;
        this.title = title;
        this.description = description;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final int getTitle() {
        return this.title;
    }

    /**
     * Resolves the stored title id through StringFormatter; the description has no matching text
     * getter, so callers resolve that id themselves.
     */
    public final String getTitleString() {
        return StringFormatter.getString(this.title, "getString(...)");
    }
}
