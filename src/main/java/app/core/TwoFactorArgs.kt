package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** Args of the authenticator apps screen: the key the server answered. */
data class AuthenticatorAppsFragmentArgs(val token: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("token", token) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticatorAppsFragmentArgs =
            AuthenticatorAppsFragmentArgs(requireNotNull(bundle.getString("token")) { "Argument \"token\" is missing" })
    }
}

/** Args of the private key screen: the key to show. */
data class AuthenticatorPrivateKeyFragmentArgs(val token: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("token", token) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticatorPrivateKeyFragmentArgs =
            AuthenticatorPrivateKeyFragmentArgs(requireNotNull(bundle.getString("token")) { "Argument \"token\" is missing" })
    }
}

/** Args of the save-backup-code screen: the backup code the enable call answered. */
data class SaveBackupCodeFragmentArgs(val backupCode: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("backupCode", backupCode) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveBackupCodeFragmentArgs =
            SaveBackupCodeFragmentArgs(requireNotNull(bundle.getString("backupCode")) { "Argument \"backupCode\" is missing" })
    }
}

/** Args of the regenerate-backup-code screen: the token the view model factory reads. */
data class RegenerateBackupCodeFragmentArgs(val token: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("token", token) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegenerateBackupCodeFragmentArgs =
            RegenerateBackupCodeFragmentArgs(requireNotNull(bundle.getString("token")) { "Argument \"token\" is missing" })
    }
}
