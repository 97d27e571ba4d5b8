/*
 * Runs a Facebook OAuth login inside a modal web view. createAuthUrl builds the authorization URL
 * with a fresh random state, which is stored in FacebookOAuth. The URL goes to the ModalWindow
 * factory together with handlers for back, close, no-op and URL changes. The outcome arrives as
 * Bundles on the view model's authResult. observeResult passes each Bundle to popWithResult, which
 * publishes it as a fragment result and leaves the screen. Releasing the view binding destroys the
 * web view controller.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.caltarex.modal.ModalWindow
import com.caltarex.modal.R
import com.caltarex.modal.databinding.FragmentModalWindowBinding
import com.caltarex.profile.auth.R as AuthR
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.GlobalContext
import unnamed.BaseFragment
import unnamed.FacebookAuthCloseHandler
import unnamed.FacebookAuthDismissHandler
import unnamed.FacebookAuthUrlChangedHandler
import unnamed.FacebookAuthViewModel
import unnamed.FacebookOAuth
import unnamed.OnNoOpHandler
import unnamed.viewBinding
import java.net.URLEncoder
import java.util.UUID

class FacebookAuthFragment : BaseFragment(R.layout.fragment_modal_window) {

    private var modalController: ModalWindow? = null
    private val viewModel: FacebookAuthViewModel by viewModels()
    /**
     * Destroying and clearing the controller on binding release keeps a stale web view from
     * outliving the fragment's view.
     */
    private val binding by viewBinding(FragmentModalWindowBinding::bind) {
        modalController?.destroy()
        modalController = null
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(AuthR.string.facebook_label)
        binding.progress.show()
        modalController =
            GlobalContext.get().get<ModalWindow.ModalWindowFactory>().create(
                context = requireContext(),
                blockedUrl = createAuthUrl(),
                onBack = FacebookAuthDismissHandler(this),
                onNoOp = OnNoOpHandler,
                onClose = FacebookAuthCloseHandler(this),
                onUrlChanged = FacebookAuthUrlChangedHandler(this),
            ).also { controller ->
                binding.container.addView(controller.webView, 0)
            }
    }

    /**
     * Each Bundle emitted by authResult is forwarded to popWithResult.
     */
    override fun observeResult() {
        val authResult = viewModel.authResult
        launch { authResult.collect(::popWithResult) }
    }

    private fun createAuthUrl(): String {
        // Creates the view model before a new authorization state is generated
        viewModel
        // A new UUID is generated on every URL build, so each view creation overwrites the
        // previously stored state.
        FacebookOAuth.state = UUID.randomUUID().toString()
        val clientId = FacebookOAuth.clientId
        val redirectUri = URLEncoder.encode(FacebookOAuth.redirectUri, "UTF-8")
        return "https://www.facebook.com/v9.0/dialog/oauth?client_id=" + clientId +
            "&redirect_uri=" + redirectUri +
            "&auth_type=rerequest&response_type=token&scope=email&state=" + FacebookOAuth.state
    }

    /**
     * repeatOnLifecycle runs its block only while the fragment is at least STARTED. If a result
     * arrives while the fragment is stopped, delivery and the back-stack pop wait until it starts
     * again.
     */
    private fun popWithResult(result: Bundle): Job = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The key is the fully qualified class name, so a listener must register under that
            // same string to receive the Bundle.
            setFragmentResult(FacebookAuthFragment::class.java.name, result)
            findNavController().popBackStack()
        }
    }

}
