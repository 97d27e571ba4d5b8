/*
 * Builds a Google Identity SignInClient from the constructor's Context, deferring creation until
 * the private property is first read.
 */
package com.caltarex.profile.auth.domain.google

import android.content.Context
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient

internal class GoogleSignInClientProvider(private val context: Context) {

    private val signInClient: SignInClient by lazy {
        Identity.getSignInClient(context)
    }

}
