package app.core

import androidx.lifecycle.ViewModel

/** The email typed on the sign-up screen, shared through the activity with the create-password step. */
class SharedEmailViewModel : ViewModel() {
    @JvmField
    var email: String? = null
}
