package app.core

import android.net.Uri

/**
 * A Google ID token credential as the sign-in answers it (googleid GoogleIdTokenCredential, not a
 * dependency here): the account id (its email) and the ID token the profile server checks.
 */
class IdTokenCredential(
    val id: String,
    val idToken: String,
    val displayName: String?,
    val familyName: String?,
    val givenName: String?,
    val profilePictureUri: Uri?,
    val phoneNumber: String?,
)
