package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects the login screen's state and hands every value to the collector. The continuation argument is not used. */
class CollectLoginStateJob(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}

/** Collects the login screen's request errors and hands every value to the collector. The continuation argument is not used. */
class CollectLoginErrorJob(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}

/** Collects the login screen's sign-in successes and hands every value to the collector. The continuation argument is not used. */
class CollectLoginResultJob(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}

/** Collects the login screen's devices-limit events and hands every value to the collector. The continuation argument is not used. */
class CollectLoginEventJob(
    private val flow: Flow<*>,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Any?>).collect(collector)
    }
}

/** The email login button's job: runs the view model's login; a login that needs a 2FA code opens the code graph. */
class PerformLoginJob(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    private val navController: NavController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.login(email, password) == ProfileLoginResult.LoginForbidden) navController.navigate(OAuthSuggestionNavAction(email, password, null))
    }
}

/** Builds the login view model with the token-expired flag of the screen's arguments. */
class LoginViewModelFactory(private val isTokenExpired: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(isTokenExpired) as T
}
