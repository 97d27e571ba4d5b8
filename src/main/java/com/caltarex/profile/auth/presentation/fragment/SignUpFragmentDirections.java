/*
 * Navigation actions available from the sign-up screen, each a NavDirections that pairs a fixed
 * action id from R with a Bundle of arguments. One action leads to password creation and carries
 * the entered email. The other leads to the login navigation graph and carries isTokenExpired,
 * which its constructor always sets to false. Equality and hashing look only at the carried
 * argument, because the action id is the same for every instance of a class.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.os.Bundle;

import com.caltarex.profile.auth.R;

import unnamed.Intrinsics;
import unnamed.NavDirections;
import unnamed.StringBuilderHelper;
import unnamed.ToStringHelper;

public final class SignUpFragmentDirections {
    public static final Companion Companion = new Companion();

    public static final class ActionSignUpFragmentToCreatePasswordFragment implements NavDirections {
        public final String email;
        public final int actionId;

        /**
         * The email must not be null, and getArguments and hashCode depend on that.
         */
        public ActionSignUpFragmentToCreatePasswordFragment(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
            actionId = R.id.action_signUpFragment_to_createPasswordFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle result = new Bundle();
            // Each call returns a new Bundle holding only the email under the key "email".
            result.putString("email", email);
            return result;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionSignUpFragmentToCreatePasswordFragment)) {
                return false;
            }
            ActionSignUpFragmentToCreatePasswordFragment other = (ActionSignUpFragmentToCreatePasswordFragment) o;
            // actionId is left out of equality because each instance of this class gets the same
            // id.
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Calls email.hashCode() with no null check, relying on the constructor's check.
            return email.hashCode();
        }

        @Override
        public final String toString() {
            return ToStringHelper.appendAndClose(
                    new StringBuilder("ActionSignUpFragmentToCreatePasswordFragment(email="), email, ')');
        }
    }

    public static final class ActionSignUpFragmentToNavGraphProfileLogin implements NavDirections {
        public final boolean isTokenExpired;
        public final int actionId;

        public ActionSignUpFragmentToNavGraphProfileLogin() {
            // The only constructor fixes the flag to false, so all instances are equal and hash to
            // 0.
            isTokenExpired = false;
            actionId = R.id.action_signUpFragment_to_nav_graph_profile_login;
        }

        @Override
        public final Bundle getArguments() {
            Bundle result = new Bundle();
            // Stored under the same key that LoginFragmentArgs.fromBundle looks up; the other
            // login arguments then take their defaults there.
            result.putBoolean("isTokenExpired", isTokenExpired);
            return result;
        }

        @Override
        public final int getActionId() {
            return actionId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionSignUpFragmentToNavGraphProfileLogin)) {
                return false;
            }
            ActionSignUpFragmentToNavGraphProfileLogin other = (ActionSignUpFragmentToNavGraphProfileLogin) o;
            return isTokenExpired == other.isTokenExpired;
        }

        @Override
        public final int hashCode() {
            return isTokenExpired ? 1 : 0;
        }

        @Override
        public final String toString() {
            return StringBuilderHelper.appendAndClose(
                    new StringBuilder("ActionSignUpFragmentToNavGraphProfileLogin(isTokenExpired="), isTokenExpired, ')');
        }
    }

    public static final class Companion {}
}
