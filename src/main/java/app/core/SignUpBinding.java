/*
 * A typed holder of the sign-up screen's views, made through bind from an inflated layout root.
 * Its fields are final, so a binding describes one view tree, and a recreated view needs a new
 * binding.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarex.component.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the layout fragment_profile_sign_up (root ScrollView). bind looks the views up
 * through SignUpBindingFactory.
 */
public final class SignUpBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot as the ScrollView that the factory cast the root
     * to.
     */
    private final ScrollView rootView;
    public final ProgressButton continueButton;
    public final TextView goToLoginButton;
    public final TextInputEditText inputEmail;
    public final TextInputLayout inputLayoutEmail;

    public SignUpBinding(ScrollView rootView, ProgressButton continueButton, TextView goToLoginButton, TextInputEditText inputEmail, TextInputLayout inputLayoutEmail) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.goToLoginButton = goToLoginButton;
        this.inputEmail = inputEmail;
        this.inputLayoutEmail = inputLayoutEmail;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static SignUpBinding bind(View view) {
        // The factory throws NullPointerException naming the first view it cannot find, and
        // ClassCastException when the root is not a ScrollView.
        return (SignUpBinding) SignUpBindingFactory.INSTANCE.invoke(view);
    }
}
