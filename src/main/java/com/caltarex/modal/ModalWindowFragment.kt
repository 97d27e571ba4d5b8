package com.caltarex.modal

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.caltarex.modal.databinding.FragmentModalWindowBinding
import org.koin.android.ext.android.inject
import unnamed.GlobalContext
import unnamed.BaseFragment
import unnamed.ModalService
import unnamed.ModalWindowArgs
import unnamed.OnCloseHandler
import unnamed.OnDismissHandler
import unnamed.OnUrlChangedHandler
import unnamed.viewBinding

class ModalWindowFragment : BaseFragment(R.layout.fragment_modal_window) {
    private var modalController: ModalWindow? = null
    /**
     * Cleanup block for the binding: destroys the controller and clears the field so a stale one
     * is not reused.
     */
    private val binding by viewBinding(FragmentModalWindowBinding::bind) {
        modalController?.destroy()
        modalController = null
    }

    private val viewModel by navArgs<ModalWindowArgs>()
    private val lazyService by inject<ModalService>()

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar?.title = viewModel.title
        binding.progress.show()

        // Index 0 makes the web view the container's first child, so children added after it draw
        // on top of it.
        modalController =
            GlobalContext.get().get<ModalWindow.ModalWindowFactory>().create(
                context = requireContext(),
                blockedUrl = viewModel.url,
                onBack = OnDismissHandler(this),
                onNoOp = OnUrlChangedHandler(this),
                onClose = OnCloseHandler(this),
                onUrlChanged = null,
            ).also { controller ->
                binding.container.addView(controller.webView, 0)
            }
    }
}
