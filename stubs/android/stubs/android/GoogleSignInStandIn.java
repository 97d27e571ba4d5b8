package stubs.android;

import android.content.Context;
import android.os.Bundle;

/**
 * Stands in for Google's side of "Sign in with Google" (Credential Manager with the googleid
 * library and Play services, which can't be had here; the androidx.credentials stand-in beside it
 * asks it): it answers a get-credential request with
 * the Google ID token credential bundle of the account the test names. The ID token is the form
 * the local backend (stubs.server.AuthEndpoints) accepts: {@code google:<email>:<subject>}.
 * With no account named, the user is taken to have cancelled.
 */
public final class GoogleSignInStandIn {
    /** Thrown when the user closes the account picker. */
    public static final class Cancelled extends Exception {
        public Cancelled() {
            super("android.credentials.GetCredentialException.TYPE_USER_CANCELED");
        }
    }

    /** Thrown when no credential can be had (no account, Play services error). */
    public static final class Failed extends Exception {
        public Failed(String message) {
            super(message);
        }
    }

    private static volatile String accountEmail;
    private static volatile boolean failing;
    private static volatile String lastServerClientId;

    private GoogleSignInStandIn() {
    }

    /** The account the next sign-in picks; null = the user cancels. */
    public static void signInAs(String email) {
        accountEmail = email;
        failing = false;
    }

    /** The next sign-in fails as when Play services can't give a credential. */
    public static void failNext() {
        failing = true;
    }

    /** The web client id the app asked an ID token for (server_client_id). */
    public static String lastServerClientId() {
        return lastServerClientId;
    }

    public static Bundle getCredential(Context context, String serverClientId) throws Cancelled, Failed {
        lastServerClientId = serverClientId;
        if (failing) {
            failing = false;
            throw new Failed("No credentials available");
        }
        String email = accountEmail;
        if (email == null) {
            throw new Cancelled();
        }
        String subject = "g" + Integer.toHexString(email.toLowerCase().hashCode());
        Bundle data = new Bundle();
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", email);
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", "google:" + email + ":" + subject);
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME", email);
        return data;
    }
}
