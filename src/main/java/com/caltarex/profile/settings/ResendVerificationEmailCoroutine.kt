package com.caltarex.profile.settings

suspend fun ProfileSettingsBaseViewModel.resendVerificationEmail() {
    // Disabled before the request to block repeat taps. The previous state is restored on
    // failure.
    val previousResendButtonState = resendButtonState.value
    resendButtonState.value = ProfileSettingsBaseViewModel.ResendButtonState.EmailSentButtonState.instance

    val resendVerificationRequestResult = profileRepository.resendVerificationEmail()

    // A null result and a result carrying an error both count as failure.
    if (resendVerificationRequestResult == null || resendVerificationRequestResult.error != null) {
        resendButtonState.value = previousResendButtonState
        messageEvents.tryEmit(com.caltarex.resources.R.string.message_request_failed_with_retry)
    }
}
