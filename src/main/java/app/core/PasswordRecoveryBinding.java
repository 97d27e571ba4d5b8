/*
 * Holds the password-recovery screen's root ScrollView, its email field, that field's surrounding
 * layout and the recover button. bind passes the lookup to PasswordRecoveryBindingFactory; the
 * constructor checks nothing.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.caltarex.component.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the layout fragment_profile_password_recovery (root ScrollView). bind looks the
 * views up through PasswordRecoveryBindingFactory.
 */
public final class PasswordRecoveryBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot as ViewBinding requires.
     */
    private final ScrollView rootView;
    public final TextInputEditText inputEmail;
    public final TextInputLayout inputLayoutEmail;
    public final ProgressButton recoverButton;

    public PasswordRecoveryBinding(ScrollView rootView, TextInputEditText inputEmail, TextInputLayout inputLayoutEmail, ProgressButton recoverButton) {
        this.rootView = rootView;
        this.inputEmail = inputEmail;
        this.inputLayoutEmail = inputLayoutEmail;
        this.recoverButton = recoverButton;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * A missing child view surfaces here as the factory's NullPointerException, which names that
     * view's resource.
     */
    public static PasswordRecoveryBinding bind(View view) {
        return (PasswordRecoveryBinding) PasswordRecoveryBindingFactory.INSTANCE.invoke(view);
    }
}
