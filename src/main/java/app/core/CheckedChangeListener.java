package app.core;

import android.widget.CompoundButton;

import com.caltarex.profile.auth.twofactor.presentation.enable.SaveBackupCodeFragment;
import com.google.android.material.chip.Chip;
import kotlin.reflect.KProperty;

/**
 * One listener for two targets, chosen by kind. Kind 0 expects a Chip; any other kind expects a
 * SaveBackupCodeFragment.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	public final int kind;

	public final Object target;

	public CheckedChangeListener(java.lang.Object object, int id)
	{
		super();
		this.kind = id;
		this.target = object;
	}

	@Override
	public void onCheckedChanged(final CompoundButton compoundButton, final boolean checked)
	{
		java.lang.Object obj = this.target;
		switch (this.kind) {
			case 0: {
				// The real Chip hands a check change to its group and then to its own listener
				// itself; this kind only checks the target.
				Chip chip = (Chip) obj;
				return;
			}
			// A target that doesn't match kind fails here with ClassCastException.
			default: {
				KProperty[] properties = SaveBackupCodeFragment.delegatedProperties;
				SaveBackupCodeFragment fragment = (SaveBackupCodeFragment) obj;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				SaveBackupCodeViewModel viewModel = (SaveBackupCodeViewModel) fragment.saveBackupCodeViewModel.getValue();
				Boolean isChecked = checked;
				viewModel.checkedState.setValue(isChecked);
				return;
			}
		}
	}
}
