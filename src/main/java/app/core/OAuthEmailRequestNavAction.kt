/*
 * Navigation directions from the login screen to the OAuth email request screen, carrying one
 * OAuthLoginData. Each read of arguments builds a new Bundle that holds the data under the key
 * "oAuthResult". If OAuthLoginData is neither Parcelable nor Serializable, building the Bundle
 * throws UnsupportedOperationException. Equality and hash depend only on the data, so two actions
 * with equal data are equal.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.caltarex.profile.auth.R
import com.caltarex.profile.core.data.auth.OAuthLoginData
import java.io.Serializable

class OAuthEmailRequestNavAction(
    val oAuthResult: OAuthLoginData,
) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_OAuthEmailRequestFragment

    @Suppress("CyclomaticComplexMethod", "MethodTooLong")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as a
            // parcelable.
            if (Parcelable::class.java.isAssignableFrom(OAuthLoginData::class.java)) {
                result.putParcelable("oAuthResult", oAuthResult as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OAuthLoginData::class.java)) {
                result.putSerializable("oAuthResult", oAuthResult as Serializable)
            } else {
                throw UnsupportedOperationException(OAuthLoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OAuthEmailRequestNavAction) return false
        if (oAuthResult != other.oAuthResult) return false
        return true
    }

    override fun hashCode(): Int = oAuthResult.hashCode()

    override fun toString(): String = "ActionLoginFragmentToOAuthEmailRequestFragment(oAuthResult=$oAuthResult)"
}
