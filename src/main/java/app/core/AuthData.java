/*
 * Read-only view of a signed-in session: its token, user id and OAuth login data, plus a Companion
 * defaults object.
 */
package app.core;

import com.caltarex.profile.core.data.auth.OAuthLoginData;

public interface AuthData {

    AuthDataDefaults Companion = AuthDataDefaults.INSTANCE;

    String getToken();

    String getUserId();

    OAuthLoginData getOAuthData();
}
