package app.core

import com.caltarex.component.button.ProgressButton
import com.caltarex.profile.auth.R
import com.caltarex.profile.auth.presentation.fragment.SignUpFragment
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The continue button's job: hands the typed email to the view model. */
class SignUpSubmitJob(
    private val viewModel: SignUpViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEmailEntered(email)
    }
}

/** Shows the sign-up state: the email error, and progress on the continue button while loading. */
class SignUpStateCollector(
    private val fragment: SignUpFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().state.collect { state ->
            val binding = fragment.getBinding()
            binding.inputLayoutEmail.error = state.errorMessage?.let { fragment.getString(it) }
            binding.continueButton.setState(if (state.isLoading) ProgressButton.State.PROGRESS else ProgressButton.State.ENABLED)
        }
    }
}

/** Shows the view model's toast messages while the screen is resumed. */
class SignUpErrorCollector(
    private val fragment: SignUpFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().toastMessage.collect { message -> FragmentUtils.showToast(fragment, message) }
    }
}

/**
 * A submitted email goes into the activity's SharedEmailViewModel, which the create-password step
 * reads, and that step opens.
 */
class SignUpNavigationCollector(
    private val fragment: SignUpFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().emailSubmitted.collect { email ->
            ViewModelProvider(fragment.requireActivity())[SharedEmailViewModel::class.java].email = email
            PackageQueries.findNavController(fragment).navigate(R.id.action_signUpFragment_to_createPasswordFragment)
        }
    }
}
