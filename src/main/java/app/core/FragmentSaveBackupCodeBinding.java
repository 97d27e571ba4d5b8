/*
 * Binds the save-backup-code screen: the backup code text, a confirmation check box and an action
 * button, under a LinearLayout root. There is no inflate here; bind takes an inflated root, finds
 * the three views in order and throws on the first one missing.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_save_backup_code (root LinearLayout).
 */
public final class FragmentSaveBackupCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView backupCode;
    public final CheckBox confirmationCheckBox;
    public final MaterialButton actionButton;

    /**
     * Public, with no null checks; bind is the path that guarantees all three views exist.
     */
    public FragmentSaveBackupCodeBinding(LinearLayout rootView, TextView backupCode, CheckBox confirmationCheckBox, MaterialButton actionButton) {
        this.rootView = rootView;
        this.backupCode = backupCode;
        this.confirmationCheckBox = confirmationCheckBox;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSaveBackupCodeBinding bind(View rootView) {
        // Order matters for error reporting: with backupCode present but confirmationCheckBox and
        // actionButton absent, the message names confirmationCheckBox.
        TextView backupCode = rootView.findViewById(R.id.backupCode);
        if (backupCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backupCode));
        }
        CheckBox confirmationCheckBox = rootView.findViewById(R.id.confirmationCheckBox);
        if (confirmationCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirmationCheckBox));
        }
        MaterialButton actionButton = rootView.findViewById(R.id.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
        }
        // Reached only after all three lookups succeed; the LinearLayout cast then throws
        // ClassCastException for another root type.
        return new FragmentSaveBackupCodeBinding((LinearLayout) rootView, backupCode, confirmationCheckBox, actionButton);
    }
}
