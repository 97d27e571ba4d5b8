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
				Chip chip = (Chip) obj;
				CheckedChangeCallback s = chip.u;
				if (s != null) {
					CheckedGroupState group = (CheckedGroupState) ((HistoryBuffer) s).value;
					// Uncheck honours selectionRequired. The change is dispatched only when the
					// group reports that its state actually changed.
					if (checked ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
						group.dispatchChange();
					}
				}
				// The chip's own listener in chip.t runs after the group has been updated.
				CompoundButton.OnCheckedChangeListener listener = chip.t;
				if (listener != null) {
					listener.onCheckedChanged(compoundButton, checked);
				}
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
