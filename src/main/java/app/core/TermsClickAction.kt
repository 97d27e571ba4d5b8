package app.core

/** The terms-of-use link of the welcome screen: asks the model to open the terms page. */
class TermsClickAction(private val viewModel: AuthWelcomeViewModel) : LinkAction {
    override fun invoke() {
        val context = LocalizedContextHolder.context
        viewModel.stateHolder.tryEmit(AuthNavigationRequest(context.getString(com.caltarex.vpn.R.string.terms_link), context.getString(com.caltarex.resources.R.string.terms)))
    }
}
