package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** The welcome screen's model: whether Facebook sign-up shows, and the pages its links ask to open. */
class AuthWelcomeViewModel : ViewModel() {
    val welcomeScreenShown = true
    val stateHolder = MutableSharedFlow<AuthNavigationRequest>(extraBufferCapacity = 1)
}
