/*
 * Builds the navigation action that carries an OAuth login result from the login screen to the
 * OAuth email request destination. Callers reach it only through actionToOAuthEmailRequest,
 * because the outer class cannot be constructed and the action type is private.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.caltarex.profile.auth.R
import com.caltarex.profile.core.data.auth.OAuthLoginData as OAuthResult
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToOAuthEmailRequestFragment(
    public val oAuthResult: OAuthResult
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginFragment_to_OAuthEmailRequestFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The storage form is chosen by the argument's class, and Parcelable is tested first, so a
        // type implementing both is stored as Parcelable. A type implementing neither makes
        // reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(OAuthResult::class.java)) {
          result.putParcelable("oAuthResult", this.oAuthResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OAuthResult::class.java)) {
          result.putSerializable("oAuthResult", this.oAuthResult as Serializable)
        } else {
          throw UnsupportedOperationException(OAuthResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public
        fun actionToOAuthEmailRequest(oAuthResult: OAuthResult): NavDirections
        = ActionLoginFragmentToOAuthEmailRequestFragment(oAuthResult)

  }
}
