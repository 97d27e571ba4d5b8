/*
 * Carries an OAuth login's service name, token and optional email across Parcel boundaries by
 * hand. Fields are written in a fixed order, and the creator reads them back in that same order.
 */
package com.caltarex.profile.core.data.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OAuthLoginData(
    val serviceName: OAuthServiceName,
    val token: String,
    val email: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceName.name)
        parcel.writeString(token)
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OAuthLoginData> {
            // Reads must follow the write order. valueOf throws for a name not in
            // OAuthServiceName, and a null service name or token throws at the !! operator. The
            // email is allowed to stay null.
            override fun createFromParcel(parcel: Parcel): OAuthLoginData =
                OAuthLoginData(OAuthServiceName.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<OAuthLoginData?> = arrayOfNulls(size)
        }
    }
}
