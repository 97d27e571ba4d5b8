/*
 * Builds the app's Google sign-in client lazily from the Context given at construction. The client
 * is configured for default sign-in, asks for the user's email, and asks for an ID token for the
 * server client id stored as a string resource. Nothing is built in the constructor; the
 * initializer runs only when signInClient's value is first read.
 */
package com.caltarex.profile.auth.domain.google;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import unnamed.AbstractLambda;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.LazyUtils;
import unnamed.LazyValue;
import kotlin.Lazy;

public final class GoogleSignInClientProvider {
    public final Context context;
    /**
     * Lazy holding a GoogleSignInClient, built by SignInClientInitializer on first access.
     */
    public final Lazy signInClient;

    public GoogleSignInClientProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Builds the sign-in client on first access
        final class SignInClientInitializer extends AbstractLambda implements Function0 {
            public SignInClientInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail();
                GoogleSignInClientProvider provider = GoogleSignInClientProvider.this;
                // Requesting an ID token for the server client id makes sign-in results carry a
                // token addressed to that backend, beyond the email.
                GoogleSignInOptions signInOptions = builder.requestIdToken(provider.context.getString(com.caltarex.profile.auth.R.string.server_client_id))
                        .build();
                Intrinsics.checkNotNullExpressionValue(signInOptions, "Builder(GoogleSignInOpti\u2026id))\n            .build()");
                // Uses the context stored by the constructor, which is assigned before the lazy
                // initializer is created.
                GoogleSignInClient client = GoogleSignIn.getClient(provider.context, signInOptions);
                Intrinsics.checkNotNullExpressionValue(client, "getClient(context, signInOptions)");
                return client;
            }
        }
        signInClient = LazyUtils.lazy(new SignInClientInitializer());
    }
}
