// Stands in for the googleid library's Google ID option (not served here): the web client id the
// ID token is asked for.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.SERVER_CLIENT_ID_KEY

class GetGoogleIdOption private constructor(serverClientId: String, filterByAuthorizedAccounts: Boolean) :
    CredentialOption(
        TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
        Bundle().apply {
            putString(SERVER_CLIENT_ID_KEY, serverClientId)
            putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filterByAuthorizedAccounts)
        },
    ) {
    class Builder {
        private var serverClientId = ""
        private var filterByAuthorizedAccounts = true

        fun setServerClientId(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun setFilterByAuthorizedAccounts(filter: Boolean): Builder = apply { filterByAuthorizedAccounts = filter }

        fun build(): GetGoogleIdOption = GetGoogleIdOption(serverClientId, filterByAuthorizedAccounts)
    }

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
    }
}
