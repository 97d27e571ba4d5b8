/*
 * Shows a newly issued backup code, passed in the navigation args, and asks the user to confirm
 * saving it. Tapping the code copies its text. The checkbox state goes to SaveBackupCodeViewModel.
 * The view model's Boolean stream then enables the action button and reattaches its
 * ClickDispatcher listener. The fragment also shares an activity-scoped BackupCodeOwnerViewModel
 * and registers its own back-press callback.
 */
package com.caltarex.profile.auth.twofactor.presentation.enable

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.caltarex.profile.auth.twofactor.R
import app.core.BackPressedCallback
import app.core.BackupCodeOwnerViewModel
import app.core.BaseFragment
import app.core.ClickDispatcher
import app.core.FragmentSaveBackupCodeBinding
import app.core.SaveBackupCodeFragmentArgs
import app.core.SaveBackupCodeViewModel
import app.core.copySavedPlainTextToClipboard
import app.core.viewBinding
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

internal class SaveBackupCodeFragment : BaseFragment(R.layout.fragment_save_backup_code) {
    private val args by navArgs<SaveBackupCodeFragmentArgs>()
    val binding: FragmentSaveBackupCodeBinding by viewBinding(FragmentSaveBackupCodeBinding::bind)
    /**
     * The viewModels lazy is kept as a field, and viewModel below delegates to it, so both name
     * the same instance.
     */
    @JvmField val saveBackupCodeViewModel = viewModels<SaveBackupCodeViewModel>()
    private val viewModel by saveBackupCodeViewModel
    // The activity-wide backup-code holder that the main version's done click (ClickDispatcher 14) reads.
    @JvmField val viewModelLazy = activityViewModels<BackupCodeOwnerViewModel>()
    private val backPressedCallback = BackPressedCallback(this)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.backupCode.setOnClickListener {
            // Copies the text currently shown, which is the backup code set below.
            copySavedPlainTextToClipboard(binding.backupCode.text)
        }
        binding.backupCode.text = args.backupCode
        binding.confirmationCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckedChanged(isChecked)
        }
    }

    override fun observeState() {
        launch {
            // Each Boolean is used directly as the enabled flag of the action button.
            viewModel.continueButtonState.collect {
                binding.actionButton.isEnabled = it
                // Every state emission replaces the click listener: done leaves the screen.
                binding.actionButton.setOnClickListener(ClickDispatcher(this@SaveBackupCodeFragment, 14))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner, so the dispatcher runs the callback only while the
        // fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(SaveBackupCodeFragment::binding)
    }
}
