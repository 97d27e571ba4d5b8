package app.core

import android.net.Uri
import android.os.Bundle

object BundleReaders {
    /** The Google ID credential's profile picture, read the API 33 way. */
    @JvmStatic
    fun readProfilePictureUri(bundle: Bundle): Any? =
        bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
}
