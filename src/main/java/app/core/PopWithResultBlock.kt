package app.core

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.caltarex.profile.auth.presentation.fragment.FacebookAuthFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the Facebook login answer back as the Fragment result keyed by FacebookAuthFragment's
 * class name ("oAuthResult" = the OAuthLoginData; empty = no login) and leaves the screen.
 */
class PopWithResultBlock(
    private val fragment: FacebookAuthFragment,
    private val result: Bundle,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.parentFragmentManager.setFragmentResult(FacebookAuthFragment::class.java.name, result)
        fragment.findNavController().navigateUp()
    }
}
