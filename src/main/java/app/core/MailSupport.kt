package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Whether an app on the device takes mailto: links.
 */
object MailSupport {
    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).resolveActivity(context.packageManager) != null
}
