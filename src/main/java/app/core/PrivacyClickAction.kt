package app.core

/** The privacy-policy link of the welcome screen: asks the model to open the policy page. */
class PrivacyClickAction(private val viewModel: AuthWelcomeViewModel) : LinkAction {
    override fun invoke() {
        val context = LocalizedContextHolder.context
        viewModel.stateHolder.tryEmit(AuthNavigationRequest(context.getString(com.caltarex.vpn.R.string.policy_link), context.getString(com.caltarex.resources.R.string.privacy)))
    }
}
