/*
 * Holds the login screen's views under a ScrollView root: email and password inputs,
 * clear-password and email sign-in buttons plus two more sign-in buttons, forgot-password and
 * sign-up text buttons, and a token-expired banner with its separator. Two fields,
 * placeholderLayout and tokenExpiredBanner, are nested bindings that group their own child views.
 * bind hands all lookups to a shared factory.
 */
package app.core;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarex.component.button.ProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the layout fragment_profile_login (root ScrollView). bind looks the views up
 * through LoginBindingFactory.
 */
public final class FragmentProfileLoginBinding implements ViewBinding {
    private final ScrollView rootView;
    public final MaterialButton clearPasswordButton;
    public final TextView forgotPasswordButton;
    public final TextInputEditText inputEmail;
    public final TextInputEditText inputPassword;
    public final ProgressButton loginWithEmailButton;
    public final MaterialButton loginWithFacebookButton;
    public final MaterialButton loginWithGoogleButton;
    /**
     * A nested binding rather than a view, so its children are reached through this field's own
     * fields.
     */
    public final PlaceholderLayoutBinding placeholderLayout;
    public final TextView signUpButton;
    public final ViewTokenExpiredBannerBinding tokenExpiredBanner;
    /**
     * Typed as a plain View, so no cast narrows what the layout may place here.
     */
    public final View tokenExpiredBannerSeparator;

    /**
     * Takes twelve parameters in fixed order. forgotPasswordButton and signUpButton are both
     * TextView, so swapping them still compiles but mixes up the fields.
     */
    public FragmentProfileLoginBinding(ScrollView rootView, MaterialButton clearPasswordButton, TextView forgotPasswordButton, TextInputEditText inputEmail, TextInputEditText inputPassword, ProgressButton loginWithEmailButton, MaterialButton loginWithFacebookButton, MaterialButton loginWithGoogleButton, PlaceholderLayoutBinding placeholderLayout, TextView signUpButton, ViewTokenExpiredBannerBinding tokenExpiredBanner, View tokenExpiredBannerSeparator) {
        this.rootView = rootView;
        this.clearPasswordButton = clearPasswordButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.loginWithEmailButton = loginWithEmailButton;
        this.loginWithFacebookButton = loginWithFacebookButton;
        this.loginWithGoogleButton = loginWithGoogleButton;
        this.placeholderLayout = placeholderLayout;
        this.signUpButton = signUpButton;
        this.tokenExpiredBanner = tokenExpiredBanner;
        this.tokenExpiredBannerSeparator = tokenExpiredBannerSeparator;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentProfileLoginBinding bind(View view) {
        // Returns whatever LoginBindingFactory.FACTORY produces for view, cast here; a result of
        // another type throws ClassCastException.
        return (FragmentProfileLoginBinding) LoginBindingFactory.FACTORY.invoke(view);
    }
}
