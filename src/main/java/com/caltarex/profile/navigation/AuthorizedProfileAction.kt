/*
 * Defines the actions a profile screen can be asked to run as a sealed set: two singleton objects
 * and two classes that carry a setting view id. Each type writes exactly one int to a Parcel, and
 * its CREATOR reads exactly one int back, so every action survives a round trip. The objects write
 * a placeholder 1 and hand back their own single instance.
 */
package com.caltarex.profile.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable, so an action can be passed through a Bundle or navigation arguments.
 * (kotlinx.parcelize is not available to this build: the Parcelable members are written out.)
 */
sealed interface AuthorizedProfileAction : Parcelable {
    data object Enable2FA : AuthorizedProfileAction {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Enable2FA> {
            // The int is read and thrown away so the Parcel's read position stays in step with
            // what writeToParcel wrote.
            override fun createFromParcel(source: Parcel): Enable2FA = Enable2FA.also { source.readInt() }
            override fun newArray(size: Int): Array<Enable2FA?> = arrayOfNulls(size)
        }
    }

    data object ShowDisabled2FAWarning : AuthorizedProfileAction {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowDisabled2FAWarning> {
            override fun createFromParcel(source: Parcel): ShowDisabled2FAWarning = ShowDisabled2FAWarning.also { source.readInt() }
            override fun newArray(size: Int): Array<ShowDisabled2FAWarning?> = arrayOfNulls(size)
        }
    }

    data class HighlightSetting(val settingViewId: Int) : AuthorizedProfileAction {
        override fun describeContents(): Int = 0
        /**
         * Only the id is written and the subtype is not stored, so picking the right CREATOR
         * depends on the Parcel recording the class first, as Parcel.writeParcelable does.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(settingViewId)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HighlightSetting> {
                override fun createFromParcel(source: Parcel): HighlightSetting = HighlightSetting(source.readInt())
                override fun newArray(size: Int): Array<HighlightSetting?> = arrayOfNulls(size)
            }
        }
    }

    data class PerformSettingClick(val settingViewId: Int) : AuthorizedProfileAction {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(settingViewId)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PerformSettingClick> {
                override fun createFromParcel(source: Parcel): PerformSettingClick = PerformSettingClick(source.readInt())
                override fun newArray(size: Int): Array<PerformSettingClick?> = arrayOfNulls(size)
            }
        }
    }
}
