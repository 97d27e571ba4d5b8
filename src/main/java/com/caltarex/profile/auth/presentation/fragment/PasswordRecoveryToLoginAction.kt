/*
 * Navigation directions from the password-recovery screen to the login screen, carrying four
 * arguments. Reading arguments builds a new Bundle under fixed string keys, which must match the
 * keys the login destination reads. equals and hashCode compare all four fields by value, so two
 * actions with the same arguments are interchangeable.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.caltarex.profile.auth.R
import java.io.Serializable

public class PasswordRecoveryToLoginAction(
    public val showPasswordRecoveryLinkSentDialog: Boolean,
    public val isTokenExpired: Boolean,
    public val passwordRecoveryEmail: String?,
    public val successfulLoginAction: LoginFragment.SuccessfulLoginAction
) : NavDirections {
    public override val actionId: Int =
            R.id.action_profilePasswordRecoveryFragment_to_loginFragment

    public override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read; a null email is stored as a null string under
            // its key.
            val result = Bundle()
            result.putBoolean("showPasswordRecoveryLinkSentDialog",
                    this.showPasswordRecoveryLinkSentDialog)
            result.putBoolean("isTokenExpired", this.isTokenExpired)
            result.putString("passwordRecoveryEmail", this.passwordRecoveryEmail)
            // The interface check runs at runtime. If SuccessfulLoginAction implements both
            // interfaces, Parcelable wins; if it implements neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(LoginFragment.SuccessfulLoginAction::class.java)) {
                result.putParcelable("successfulLoginAction",
                        this.successfulLoginAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginFragment.SuccessfulLoginAction::class.java)) {
                result.putSerializable("successfulLoginAction",
                        this.successfulLoginAction as Serializable)
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance is never equal.
        if (other == null || other::class != this::class) return false

        other as PasswordRecoveryToLoginAction

        if (this.showPasswordRecoveryLinkSentDialog !=
                other.showPasswordRecoveryLinkSentDialog) return false
        if (this.isTokenExpired != other.isTokenExpired) return false
        if (this.passwordRecoveryEmail != other.passwordRecoveryEmail) return false
        if (this.successfulLoginAction != other.successfulLoginAction) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = showPasswordRecoveryLinkSentDialog.hashCode()
        result = 31 * result + isTokenExpired.hashCode()
        // A null email contributes 0, consistent with equals treating two null emails as equal.
        result = 31 * result + (passwordRecoveryEmail?.hashCode() ?: 0)
        result = 31 * result + successfulLoginAction.hashCode()
        return result
    }

    /**
     * The label uses the navigation action's name rather than the class name.
     */
    public override fun toString(): String =
            "ActionProfilePasswordRecoveryFragmentToLoginFragment(showPasswordRecoveryLinkSentDialog=${this.showPasswordRecoveryLinkSentDialog}, isTokenExpired=${this.isTokenExpired}, passwordRecoveryEmail=${this.passwordRecoveryEmail}, successfulLoginAction=${this.successfulLoginAction})"
}
