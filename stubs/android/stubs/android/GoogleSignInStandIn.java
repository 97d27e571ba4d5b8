package stubs.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.IBinder;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.util.concurrent.Executor;

/**
 * Stands in for Google's side of "Sign in with Google": the Play-services credential provider
 * (androidx.credentials:credentials-play-services-auth and Play services, which can't be had here).
 * The real androidx.credentials library finds it as it finds that provider, through the manifest
 * meta-data {@code androidx.credentials.CREDENTIAL_PROVIDER_KEY} on a service entry
 * ({@link MetadataHolder}). It answers a Google ID option with the Google ID token credential of
 * the account the test names. The ID token is the form the local backend (stubs.server.AuthEndpoints)
 * accepts: {@code google:<email>:<subject>}. With no account named, the user is taken to have cancelled.
 */
public final class GoogleSignInStandIn implements CredentialProvider {
    /** The manifest service entry that carries the provider meta-data (never started). */
    public static final class MetadataHolder extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private static volatile String accountEmail;
    private static volatile String lastServerClientId;

    public GoogleSignInStandIn(Context context) {
    }

    /** The account the next sign-in picks; null = the user cancels. */
    public static void signInAs(String email) {
        accountEmail = email;
    }

    /** The web client id the app asked an ID token for (server_client_id). */
    public static String lastServerClientId() {
        return lastServerClientId;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        GetGoogleIdOption googleOption = null;
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option instanceof GetGoogleIdOption) googleOption = (GetGoogleIdOption) option;
        }
        if (googleOption == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("No credentials available")));
            return;
        }
        lastServerClientId = googleOption.getServerClientId();
        String email = accountEmail;
        if (email == null) {
            executor.execute(() -> callback.onError(new GetCredentialCancellationException("activity is cancelled by the user.")));
            return;
        }
        String subject = "g" + Integer.toHexString(email.toLowerCase().hashCode());
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(email)
                .setIdToken("google:" + email + ":" + subject)
                .setDisplayName(email)
                .build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Not supported")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
