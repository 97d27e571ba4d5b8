package app.core;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.caltarex.component.button.ProgressButton;
import com.caltarex.component.view.NumberInputView;
import com.google.android.material.button.MaterialButton;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_enter_authenticator_code (root LinearLayout).
 */
public final class FragmentEnterAuthenticatorCodeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NumberInputView inputCodeView;
    public final ProgressButton continueButton;
    public final MaterialButton useBackupCodeButton;

    public FragmentEnterAuthenticatorCodeBinding(LinearLayout rootView, NumberInputView inputCodeView, ProgressButton continueButton, MaterialButton useBackupCodeButton) {
        this.rootView = rootView;
        this.inputCodeView = inputCodeView;
        this.continueButton = continueButton;
        this.useBackupCodeButton = useBackupCodeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEnterAuthenticatorCodeBinding bind(View rootView) {
        NumberInputView inputCodeView = rootView.findViewById(R.id.inputCodeView);
        if (inputCodeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inputCodeView));
        }
        ProgressButton continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        MaterialButton useBackupCodeButton = rootView.findViewById(R.id.useBackupCodeButton);
        if (useBackupCodeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.useBackupCodeButton));
        }
        return new FragmentEnterAuthenticatorCodeBinding((LinearLayout) rootView, inputCodeView, continueButton, useBackupCodeButton);
    }
}
