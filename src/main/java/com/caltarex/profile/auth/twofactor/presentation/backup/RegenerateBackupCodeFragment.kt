/*
 * Hosts the backup-code regeneration screen: a tap on the generate button goes to
 * RegenerateBackupCodePresenter, built from the navigation args. The fragment then only reacts to
 * three presenter streams: it follows navigation directions, pops itself on a regenerated-code
 * emission, and shows each error in a dialog.
 */
package com.caltarex.profile.auth.twofactor.presentation.backup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.auth.twofactor.databinding.FragmentRegenerateBackupCodeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.RegenerateBackupCodeFragmentArgs
import unnamed.RegenerateBackupCodePresenter
import unnamed.setSafeOnClickListener
import unnamed.viewBinding

internal class RegenerateBackupCodeFragment : BaseFragment(R.layout.fragment_regenerate_backup_code) {
    private val args by navArgs<RegenerateBackupCodeFragmentArgs>()
    private val binding by viewBinding(FragmentRegenerateBackupCodeBinding::bind)
    /**
     * The Factory gets the navigation args, but viewModels calls it only when this fragment's
     * store holds no presenter yet.
     */
    private val viewModel by viewModels<RegenerateBackupCodePresenter> {
        RegenerateBackupCodePresenter.Factory(args)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(com.caltarex.resources.R.string.title_two_factor_authentication)
        binding.generateNewCodeButton.setSafeOnClickListener {
            viewModel.onGenerateNewCodeClicked()
        }
    }

    /**
     * Each stream gets its own coroutine because collect suspends while its stream stays open, so
     * a single loop would block the later ones.
     */
    override fun onToolbarReady() {
        launch {
            viewModel.navCommands.collect { directions ->
                findNavController().navigate(directions)
            }
        }
        launch {
            // The emitted value is ignored; any emission returns to the previous destination.
            viewModel.regeneratedBackupCodeChannel.collect {
                findNavController().popBackStack()
            }
        }
        launch {
            // Both buttons get null listeners, so each only dismisses the dialog; retrying means
            // tapping the generate button again.
            viewModel.errorsChannel.collect { error ->
                MaterialAlertDialogBuilder(requireContext())
                    .setIcon(com.caltarex.resources.R.drawable.ic_safety_issue)
                    .setMessage(error.message)
                    .setPositiveButton(com.caltarex.resources.R.string.action_try_again, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }
}
