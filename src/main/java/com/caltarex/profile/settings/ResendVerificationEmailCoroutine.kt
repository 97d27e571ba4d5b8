package com.caltarex.profile.settings

suspend fun ProfileSettingsBaseViewModel.resendVerificationEmail() {
    // Disabled before the request to block repeat taps. It is not re-enabled here, even on
    // failure.
    resendButtonState.value = ProfileSettingsBaseViewModel.ResendButtonState.EmailSentButtonState.instance

    val resendVerificationRequestResult = profileRepository.resendVerificationEmail()

    // A null result and a result carrying an error both count as failure.
    if (resendVerificationRequestResult == null || resendVerificationRequestResult.error != null) {
        messageEvents.tryEmit(com.caltarex.resources.R.string.message_request_failed_with_retry)
    }
}
