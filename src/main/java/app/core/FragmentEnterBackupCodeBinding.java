package app.core;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.caltarex.component.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_enter_backup_code (root LinearLayout).
 */
public final class FragmentEnterBackupCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout backupCodeView;
    public final TextInputEditText backupCodeInput;
    public final ProgressButton confirmButton;

    public FragmentEnterBackupCodeBinding(LinearLayout rootView, TextInputLayout backupCodeView, TextInputEditText backupCodeInput, ProgressButton confirmButton) {
        this.rootView = rootView;
        this.backupCodeView = backupCodeView;
        this.backupCodeInput = backupCodeInput;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEnterBackupCodeBinding bind(View rootView) {
        TextInputLayout backupCodeView = rootView.findViewById(R.id.backupCodeView);
        if (backupCodeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backupCodeView));
        }
        TextInputEditText backupCodeInput = rootView.findViewById(R.id.backupCodeInput);
        if (backupCodeInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backupCodeInput));
        }
        ProgressButton confirmButton = rootView.findViewById(R.id.confirmButton);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirmButton));
        }
        return new FragmentEnterBackupCodeBinding((LinearLayout) rootView, backupCodeView, backupCodeInput, confirmButton);
    }
}
