/*
 * Navigation action to the buy-subscription destination, carrying a PremiumEntryPoint. Each read
 * of arguments builds a new Bundle that stores entryPoint under "entryPoint" as Parcelable or
 * Serializable, depending on which interface PremiumEntryPoint implements, and throws
 * UnsupportedOperationException if it implements neither.
 */
package com.caltarex.vpn

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import com.caltarex.purchases.core.data.PremiumEntryPoint
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ActionGlobalBuySubscriptionFragment(
  public val entryPoint: PremiumEntryPoint,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_buySubscriptionFragment

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      // The check looks at the declared class, not the runtime value, so every instance takes the
      // same branch.
      if (Parcelable::class.java.isAssignableFrom(PremiumEntryPoint::class.java)) {
        result.putParcelable("entryPoint", this.entryPoint as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PremiumEntryPoint::class.java)) {
        result.putSerializable("entryPoint", this.entryPoint as Serializable)
      } else {
        throw UnsupportedOperationException(PremiumEntryPoint::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
