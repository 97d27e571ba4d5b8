/*
 * Builds the navigation actions that leave the welcome screen. Each nested data class pairs a
 * fixed destination action id, returned by b(), with a fresh Bundle of its arguments, built by a()
 * on every call. One action carries a token-expired flag that defaults to false. The other stores
 * an OAuthResult as a Parcelable or a Serializable, picked at runtime by checking its class.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import com.caltarex.profile.auth.R
import com.caltarex.profile.auth.data.oauth.OAuthResult
import java.io.Serializable
import unnamed.ew0

public class WelcomeFragmentDirections {
  public data class ActionWelcomeFragmentToNavGraphProfileLogin(
    public val isTokenExpired: Boolean = false,
  ) : ew0 {
    public val actionId: Int =
        R.id.action_welcomeFragment_to_nav_graph_profile_login

    // Navigation arguments
    @SuppressWarnings("CheckResult")
    public override fun a(): Bundle {
      val result = Bundle()
      // The flag is written even when it keeps its default of false, so the bundle always holds
      // the "isTokenExpired" key.
      result.putBoolean("isTokenExpired", this.isTokenExpired)
      return result
    }

    // Navigation action id
    public override fun b(): Int = actionId
  }

  public data class ActionWelcomeFragmentToOAuthEmailRequestFragment(
    public val oAuthResult: OAuthResult,
  ) : ew0 {
    public val actionId: Int = R.id.action_welcomeFragment_to_OAuthEmailRequestFragment

    // Navigation arguments
    @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressWarnings("CheckResult")
    public override fun a(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(OAuthResult::class.java)) {
        result.putParcelable("oAuthResult", this.oAuthResult as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OAuthResult::class.java)) {
        result.putSerializable("oAuthResult", this.oAuthResult as Serializable)
      } else {
        // The throw happens each time a() runs, not when the action is built.
        throw UnsupportedOperationException(OAuthResult::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    // Navigation action id
    public override fun b(): Int = actionId
  }

  public companion object
}
