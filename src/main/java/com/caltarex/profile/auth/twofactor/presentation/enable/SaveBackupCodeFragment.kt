package com.caltarex.profile.auth.twofactor.presentation.enable

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.profile.auth.twofactor.R
import com.caltarex.profile.auth.twofactor.databinding.FragmentSaveBackupCodeBinding
import kotlinx.coroutines.launch
import unnamed.BackPressedCallback
import unnamed.BackupCodeArgsViewModel
import unnamed.BaseFragment
import unnamed.SaveBackupCodeFragmentArgs
import unnamed.viewBinding

internal class SaveBackupCodeFragment : BaseFragment(R.layout.fragment_save_backup_code) {
    private val args by navArgs<SaveBackupCodeFragmentArgs>()
    private val binding by viewBinding(FragmentSaveBackupCodeBinding::bind)
    private val viewModel by viewModels<BackupCodeArgsViewModel>()
    private val backPressedCallback = BackPressedCallback(this)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.codeFrame.setOnClickListener {
            // The text is read at click time, so it copies the backup code set just below.
            copySavedPlainTextToClipboard(binding.codeTextView.text)
        }
        binding.codeTextView.text = args.backupCode
        // Each switch change is forwarded, and the view model derives the continue button state
        // from it.
        binding.saveSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckedChanged(isChecked)
        }
    }

    override fun onToolbarReady() {
        launch {
            viewModel.continueButtonState.collect {
                binding.continueButton.isInProgress = it === State.InProgress
                // Every state emission replaces the click listener. Navigation always carries the
                // backup code from args.
                binding.continueButton.setOnClickListener {
                    findNavController().navigate(
                        SaveBackupCodeFragmentDirections
                            .actionSaveBackupCodeFragmentToEnableTwoFactorVerificationFragment(args.backupCode)
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as owner, so the dispatcher drops it when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
