/*
 * Navigation arguments for the login screen: two flags, an optional recovery email, and the action
 * to take after a successful login. fromBundle rebuilds an instance from a Bundle, and every
 * absent key falls back to the same defaults as the no-argument constructor: false, false, null
 * and OPEN_PROFILE_SETTINGS. equals, hashCode and toString cover all four fields, so two argument
 * sets with equal values compare equal.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class LoginFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();
    public final boolean showPasswordRecoveryLinkSentDialog;
    public final boolean isTokenExpired;
    public final String passwordRecoveryEmail;
    /**
     * Never null; both the constructor and fromBundle enforce this.
     */
    public final LoginFragment.SuccessfulLoginAction successfulLoginAction;

    public LoginFragmentArgs() {
        this(false, false, null, LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS);
    }

    public LoginFragmentArgs(boolean showPasswordRecoveryLinkSentDialog, boolean isTokenExpired,
            String passwordRecoveryEmail, LoginFragment.SuccessfulLoginAction successfulLoginAction) {
        Intrinsics.checkNotNullParameter(successfulLoginAction, "successfulLoginAction");
        this.showPasswordRecoveryLinkSentDialog = showPasswordRecoveryLinkSentDialog;
        this.isTokenExpired = isTokenExpired;
        this.passwordRecoveryEmail = passwordRecoveryEmail;
        this.successfulLoginAction = successfulLoginAction;
    }

    public static final LoginFragmentArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the Bundle unmarshal app-defined values such as the
        // successfulLoginAction object.
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        // A missing key reads as false, matching the default constructor.
        boolean showPasswordRecoveryLinkSentDialog = bundle.containsKey("showPasswordRecoveryLinkSentDialog")
                ? bundle.getBoolean("showPasswordRecoveryLinkSentDialog") : false;
        boolean isTokenExpired = false;
        if (bundle.containsKey("isTokenExpired")) {
            isTokenExpired = bundle.getBoolean("isTokenExpired");
        }
        // Null both when the key is absent and when it is present with a null value.
        String passwordRecoveryEmail = bundle.containsKey("passwordRecoveryEmail")
                ? bundle.getString("passwordRecoveryEmail") : null;
        LoginFragment.SuccessfulLoginAction successfulLoginAction;
        if (bundle.containsKey("successfulLoginAction")) {
            // This type check runs only when the key is present; a type that is neither Parcelable
            // nor Serializable raises UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(LoginFragment.SuccessfulLoginAction.class)
                    && !Serializable.class.isAssignableFrom(LoginFragment.SuccessfulLoginAction.class)) {
                throw new UnsupportedOperationException(LoginFragment.SuccessfulLoginAction.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A present key holding null is rejected with IllegalArgumentException rather than
            // falling back to the default, unlike an absent key.
            successfulLoginAction = (LoginFragment.SuccessfulLoginAction) bundle.get("successfulLoginAction");
            if (successfulLoginAction == null) {
                throw new IllegalArgumentException("Argument \"successfulLoginAction\" is marked as non-null but was passed a null value.");
            }
        } else {
            // An absent key gives the same default action as the no-argument constructor.
            successfulLoginAction = LoginFragment.SuccessfulLoginAction.OPEN_PROFILE_SETTINGS;
        }
        return new LoginFragmentArgs(showPasswordRecoveryLinkSentDialog, isTokenExpired, passwordRecoveryEmail,
                successfulLoginAction);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginFragmentArgs)) {
            return false;
        }
        LoginFragmentArgs other = (LoginFragmentArgs) o;
        if (showPasswordRecoveryLinkSentDialog != other.showPasswordRecoveryLinkSentDialog) {
            return false;
        }
        if (isTokenExpired != other.isTokenExpired) {
            return false;
        }
        if (!Intrinsics.areEqual(passwordRecoveryEmail, other.passwordRecoveryEmail)) {
            return false;
        }
        // The action is compared by reference identity, not with equals.
        return successfulLoginAction == other.successfulLoginAction;
    }

    @Override
    public final int hashCode() {
        // Worked example: dialog true, expired false, email null gives 1*31=31, then
        // (31+0)*31=961, then (961+0)*31=29791, and finally the action's hash is added.
        int result = (showPasswordRecoveryLinkSentDialog ? 1 : 0) * 31;
        result = (result + (isTokenExpired ? 1 : 0)) * 31;
        String passwordRecoveryEmail = this.passwordRecoveryEmail;
        result = (result + (passwordRecoveryEmail == null ? 0 : passwordRecoveryEmail.hashCode())) * 31;
        return successfulLoginAction.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "LoginFragmentArgs(showPasswordRecoveryLinkSentDialog=" + showPasswordRecoveryLinkSentDialog
                + ", isTokenExpired=" + isTokenExpired + ", passwordRecoveryEmail=" + passwordRecoveryEmail
                + ", successfulLoginAction=" + successfulLoginAction + ")";
    }

    public static final class Companion {}
}
