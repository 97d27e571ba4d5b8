package com.caltarex.profile.auth.twofactor.presentation.login

import android.content.res.Resources
import android.util.Log
import androidx.annotation.StringRes
import com.caltarex.component.button.ProgressButton

/** The way a 2FA login proves itself: the authenticator app's code or a backup code. */
enum class Method { VERIFICATION_CODE, BACKUP_CODE }

/** Whether a screen offers a method's button. */
class MethodOption(val shouldShow: Boolean)

/** The 2FA login request; errorNotification is the string resource of a banner to show, if any. */
sealed class CodeAuthenticationState(@StringRes val errorNotification: Int? = null) {
    val byVerificationCode = MethodOption(true)
    val byBackupCode = MethodOption(true)
}

object CodeAuthenticationStarted : CodeAuthenticationState()
object CodeAuthenticationByCodeProgress : CodeAuthenticationState()
object CodeAuthenticationByBackupCodeProgress : CodeAuthenticationState()
sealed class CodeAuthenticationCompleted : CodeAuthenticationState()
object CodeAuthenticationByCodeCompleted : CodeAuthenticationCompleted()
object CodeAuthenticationByBackupCodeCompleted : CodeAuthenticationCompleted()
class CodeAuthenticationByCodeError(@StringRes errorNotification: Int?) : CodeAuthenticationState(errorNotification)
class CodeAuthenticationByBackupCodeError(@StringRes errorNotification: Int?) : CodeAuthenticationState(errorNotification)

/** The error under the code field (a string resource), or none. */
sealed class CodeInputState
object CodeInputSuccessState : CodeInputState()
class CodeInputErrorState(@StringRes val errorMessage: Int) : CodeInputState()

/** Sending a verification code by email; this version's codes come from the authenticator app, so it stays idle. */
sealed class SendingVerificationCodeState
typealias SendingVerificationCodeConfirmationState = SendingVerificationCodeState
object SendingVerificationCodeIdle : SendingVerificationCodeState()
object SendingVerificationCodeProgress : SendingVerificationCodeState()
class SendingVerificationCodeCompleted(val maskedEmail: String) : SendingVerificationCodeState()
class SendingVerificationCodeError(val cause: Throwable) : SendingVerificationCodeState()

/** Whether the backup-code way is offered. */
sealed class BackupCodeOptionAvailabilityState(val isAvailable: Boolean)
object BackupCodeOptionAvailable : BackupCodeOptionAvailabilityState(true)
object BackupCodeOptionNotAvailable : BackupCodeOptionAvailabilityState(false)

object Logger {
    fun e(tag: String, cause: Throwable, message: () -> String = { "" }) {
        Log.e(tag, message(), cause)
    }
}

fun Resources.getGeneralError(): Int = com.caltarex.resources.R.string.general_error

fun ProgressButton.setProgress(inProgress: Boolean) =
    setState(if (inProgress) ProgressButton.State.PROGRESS else ProgressButton.State.ENABLED)

enum class BannerDuration { SHORT, LONG }

/** A banner's message, how long it is meant to stay and what its dismissal does. */
class Banner {
    @StringRes var message: Int = 0
    var duration: BannerDuration = BannerDuration.SHORT
    var onDismiss: () -> Unit = {}
}

fun buildBanner(block: Banner.() -> Unit): Banner = Banner().apply(block)
