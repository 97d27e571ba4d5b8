package app.core;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.caltarex.profile.auth.twofactor.presentation.backup.RegenerateBackupCodeFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collectors of the backup-code regeneration screen by kind: 0 a new code (kept, and shown on the save
 * screen that replaces this one), 1 the request state (the button is off while it runs),
 * 2 an error (a string resource) shown in a dialog.
 */
public final class ViewModelObserver implements FlowCollector<Object> {
    public final RegenerateBackupCodeFragment fragment;
    public final int kind;

    public ViewModelObserver(RegenerateBackupCodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                ((BackupCodeOwnerViewModel) fragment.ownerViewModel.getValue()).setBackupCode((String) value);
                // The new code shows on the save screen, which takes this screen's place.
                NavHostFragment.findNavController(fragment).navigate(com.caltarex.profile.auth.twofactor.R.id.saveBackupCodeFragment,
                        new SaveBackupCodeFragmentArgs((String) value).toBundle(),
                        new NavOptions.Builder().setPopUpTo(com.caltarex.profile.auth.twofactor.R.id.regenerateBackupCodeFragment, true).build());
                break;
            case 1:
                fragment.getBinding().generateNewCodeButton.setEnabled(!(Boolean) value);
                break;
            default:
                new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setMessage((Integer) value)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
        }
        return Unit.INSTANCE;
    }
}
