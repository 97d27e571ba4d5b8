/*
 * Holds the create-password screen's views under a ScrollView root: a clear-password button, the
 * password edit text and its layout, and a sign-up button. It has no lookup logic of its own; bind
 * leaves the whole job to a shared factory object and casts the result.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.caltarex.component.button.ProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the layout fragment_profile_create_password (root ScrollView). bind looks the
 * views up through ProfileBindingFactory.
 */
public final class FragmentProfileCreatePasswordBinding implements ViewBinding {
    private final ScrollView rootView;
    public final MaterialButton clearPasswordButton;
    public final TextInputEditText inputPassword;
    public final TextInputLayout inputLayoutPassword;
    public final ProgressButton signUpButton;

    /**
     * Public constructor; whatever builds the binding must pass the views in this parameter order.
     */
    public FragmentProfileCreatePasswordBinding(ScrollView rootView, MaterialButton clearPasswordButton, TextInputEditText inputPassword, TextInputLayout inputLayoutPassword, ProgressButton signUpButton) {
        this.rootView = rootView;
        this.clearPasswordButton = clearPasswordButton;
        this.inputPassword = inputPassword;
        this.inputLayoutPassword = inputLayoutPassword;
        this.signUpButton = signUpButton;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentProfileCreatePasswordBinding bind(View view) {
        // The cast throws ClassCastException if FACTORY.invoke returns some other type for this
        // view.
        return (FragmentProfileCreatePasswordBinding) ProfileBindingFactory.FACTORY.invoke(view);
    }
}
