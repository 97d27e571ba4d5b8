package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Reports a failed OAuth login (ScopeLoginCoroutine's error branch) to the crash reporter. */
class LoginErrorReporter {
    @JvmField val dispatcherProvider = LoginDispatchers()

    fun report() {
        BugsnagReporter().reportException(IllegalStateException("OAuth login failed"))
    }
}

/** The dispatchers the login error report runs on. */
class LoginDispatchers {
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
}

/** The report itself, launched in its own scope on [LoginErrorReporter.dispatcherProvider]. */
class LoginErrorReportCoroutine(private val errorReporter: LoginErrorReporter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = errorReporter.report()
}
