/*
 * Binds the backup-code screen's views: the input layout and its edit text, the confirm button,
 * the switch-to-verification-code button and Alobar. bind looks them up in id-array order, and the
 * private constructor casts each slot by index, so both orders must agree.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.caltarex.component.button.ProgressButton;
import com.google.android.material.button.MaterialButton;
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
    public final MaterialButton useVerificationCodeButton;
    public final BannerBarView Alobar;

    /**
     * views must have exactly the five entries bind produces; index 4 becomes Alobar, and a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    private FragmentEnterBackupCodeBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.backupCodeView = (TextInputLayout) views[0];
        this.backupCodeInput = (TextInputEditText) views[1];
        this.confirmButton = (ProgressButton) views[2];
        this.useVerificationCodeButton = (MaterialButton) views[3];
        this.Alobar = (BannerBarView) views[4];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEnterBackupCodeBinding bind(View rootView) {
        int[] ids = {R.id.backupCodeView, R.id.backupCodeInput, R.id.confirmButton, R.id.useVerificationCodeButton, R.id.Alobar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Throws on the first missing id. For example, if confirmButton is absent the message
            // names it, and useVerificationCodeButton is never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new FragmentEnterBackupCodeBinding((LinearLayout) rootView, views);
    }
}
