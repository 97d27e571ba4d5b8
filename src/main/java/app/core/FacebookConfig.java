package app.core;

import com.caltarex.profile.auth.R;

/**
 * Facebook login settings: the app id, the redirect URI the OAuth dialog sends the token to, and
 * the dialog and Graph /me URLs. They are string resources (pointing at the local backend).
 */
public final class FacebookConfig {
    private FacebookConfig() {
    }

    public static String getClientId() {
        return AppContext.requireContext().getString(R.string.facebook_app_id);
    }

    public static String getRedirectUri() {
        return AppContext.requireContext().getString(R.string.facebook_redirect_uri);
    }

    public static String getDialogUrl() {
        return AppContext.requireContext().getString(R.string.facebook_oauth_dialog_url);
    }

    public static String getGraphUrl() {
        return AppContext.requireContext().getString(R.string.facebook_graph_url);
    }
}
