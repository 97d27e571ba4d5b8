/*
 * Handles a compound button's checked change in one of two ways, chosen by kind. For kind 0 the
 * target is a Material Chip: the chip's checkable group is updated by reading and calling private
 * members by name, and then the chip's own listener is called. For any other kind the target is a
 * SaveBackupCodeFragment, and the new state is pushed into its view model.
 */
package app.core;

import android.widget.CompoundButton;

import com.caltarex.profile.auth.twofactor.presentation.enable.SaveBackupCodeFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.CheckableGroup;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	/**
	 * Picks the branch in onCheckedChanged; target must have the matching type, or the cast there
	 * fails.
	 */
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
				// Material keeps the group's listener and the chip's own in private fields.
				Object s = PrivateMembers.get(Chip.class, chip, "onCheckedChangeListenerInternal");
				// A chip with no internal listener is not in a group, so the group step is skipped
				// and only the chip's listener runs.
				if (s != null) {
					Object group = PrivateMembers.get(s.getClass(), s, "this$0");
					// Both calls return whether the group's selection changed. Unchecking also
					// passes the group's selectionRequired flag. onCheckedStateChanged fires only
					// on a change.
					if (checked ? (Boolean) PrivateMembers.call(CheckableGroup.class, group, "checkInternal", chip)
							: (Boolean) PrivateMembers.call(CheckableGroup.class, group, "uncheckInternal", chip, PrivateMembers.get(CheckableGroup.class, group, "selectionRequired"))) {
						PrivateMembers.call(CheckableGroup.class, group, "onCheckedStateChanged");
					}
				}
				// The chip's own listener runs after the group has been updated.
				CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) PrivateMembers.get(Chip.class, chip, "onCheckedChangeListener");
				if (listener != null) {
					listener.onCheckedChanged(compoundButton, checked);
				}
				return;
			}
			default: {
				KProperty[] properties = SaveBackupCodeFragment.delegatedProperties;
				SaveBackupCodeFragment fragment = (SaveBackupCodeFragment) obj;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				SaveBackupCodeViewModel viewModel = (SaveBackupCodeViewModel) fragment.saveBackupCodeViewModel.getValue();
				Boolean isChecked = checked;
				// Stores the boxed checked state, so anything observing checkedState sees every
				// toggle.
				viewModel.checkedState.setValue(isChecked);
				return;
			}
		}
	}
}
