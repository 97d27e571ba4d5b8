/*
 * Shows a web page in a modal window. The toolbar title and the page URL come from the navigation
 * arguments. A progress indicator is shown first and is hidden when the lambda passed to the
 * factory is called. The ModalWindow controller comes from a factory in the Koin global context,
 * and its web view is inserted into the container. The controller lives until the view binding is
 * released.
 */
package com.caltarex.modal

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.caltarex.modal.databinding.FragmentModalWindowBinding
import org.koin.core.context.GlobalContext
import app.core.BaseFragment
import app.core.FragmentActionCallback
import app.core.viewBinding

class ModalWindowFragment : BaseFragment(R.layout.fragment_modal_window) {
    private var modalController: ModalWindow? = null
    /**
     * The teardown block destroys the controller and clears the reference when the binding is
     * released, so each new view starts without a leftover controller.
     */
    private val binding: FragmentModalWindowBinding by viewBinding(FragmentModalWindowBinding::bind) {
        modalController?.destroy()
        modalController = null
    }

    /**
     * Holds the navigation arguments that supply the title and URL read below.
     */
    private val viewModel by navArgs<ModalWindowArgs>()

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(com.caltarex.component.R.id.toolbar)?.title = viewModel.title
        binding.progress.show()

        modalController =
            GlobalContext.get().get<ModalWindow.ModalWindowFactory>().create(
                requireContext(),
                viewModel.url,
                FragmentActionCallback(this, 11),
                { _: Any? -> binding.progress.hide() },
                FragmentActionCallback(this, 11),
                null,
            ).also { controller ->
                binding.container.addView(controller.webView, 0)
            }
    }
}
