/*
 * Navigation action to the profile login graph, carrying isTokenExpired and a
 * SuccessfulLoginAction. Each read of arguments builds a new Bundle with the Boolean under
 * "isTokenExpired" and the action under "successfulLoginAction", stored as Parcelable or
 * Serializable according to the declared type.
 */
package com.caltarex.vpn

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import com.caltarex.profile.auth.presentation.fragment.LoginFragment
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ActionGlobalNavGraphProfileLogin(
  public val isTokenExpired: Boolean,
  public val successfulLoginAction: LoginFragment.SuccessfulLoginAction,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_nav_graph_profile_login

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      result.putBoolean("isTokenExpired", this.isTokenExpired)
      // If SuccessfulLoginAction is neither Parcelable nor Serializable, the bundle holds only
      // isTokenExpired and no exception is thrown.
      if (Parcelable::class.java.isAssignableFrom(LoginFragment.SuccessfulLoginAction::class.java)) {
        result.putParcelable("successfulLoginAction", this.successfulLoginAction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LoginFragment.SuccessfulLoginAction::class.java)) {
        result.putSerializable("successfulLoginAction", this.successfulLoginAction as
            Serializable)
      }
      return result
    }
}
