package app.core

/**
 * Asks the VPN screen to show the first-run privacy-policy dialog. The two link actions are
 * LinkActions: privacyAction opens the privacy policy, termsAction the terms of use.
 */
interface PrivacyPolicyRequest : DialogAction {
    val privacyAction: Any
    val termsAction: Any
}
