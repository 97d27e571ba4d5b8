/*
 * Binds the enter-password screen: a password input layout with its edit text, a clear-password
 * button and a continue button. inflate creates the layout unattached, optionally adds it to
 * parent, and then calls bind. bind finds each view by id in a fixed order and throws on the first
 * one missing, so every field of a returned binding is non-null.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.caltarex.component.button.ProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.caltarex.profile.auth.twofactor.R;

/**
 * View binding of the layout fragment_enter_password (root LinearLayout).
 */
public final class FragmentEnterPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout inputLayoutPassword;
    public final TextInputEditText inputPassword;
    public final MaterialButton clearPasswordButton;
    public final ProgressButton continueButton;

    /**
     * Public and unchecked: callers that build a binding here instead of through bind must supply
     * non-null views themselves.
     */
    public FragmentEnterPasswordBinding(LinearLayout rootView, TextInputLayout inputLayoutPassword, TextInputEditText inputPassword, MaterialButton clearPasswordButton, ProgressButton continueButton) {
        this.rootView = rootView;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputPassword = inputPassword;
        this.clearPasswordButton = clearPasswordButton;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws a
     * NullPointerException.
     */
    public static FragmentEnterPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attachment to the explicit addView below, while parent still
        // provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is layout, edit text, clear button, continue button. For example, with
     * clearPasswordButton and continueButton both absent, the message names clearPasswordButton.
     */
    public static FragmentEnterPasswordBinding bind(View rootView) {
        TextInputLayout inputLayoutPassword = rootView.findViewById(R.id.inputLayoutPassword);
        if (inputLayoutPassword == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inputLayoutPassword));
        }
        TextInputEditText inputPassword = rootView.findViewById(R.id.inputPassword);
        if (inputPassword == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inputPassword));
        }
        MaterialButton clearPasswordButton = rootView.findViewById(R.id.clearPasswordButton);
        if (clearPasswordButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clearPasswordButton));
        }
        ProgressButton continueButton = rootView.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
        }
        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new FragmentEnterPasswordBinding((LinearLayout) rootView, inputLayoutPassword, inputPassword, clearPasswordButton, continueButton);
    }
}
