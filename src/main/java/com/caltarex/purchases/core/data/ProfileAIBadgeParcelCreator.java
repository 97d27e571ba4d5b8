/*
 * Recreates the PremiumEntryPoint.ProfileAIBadge singleton from a Parcel and builds typed arrays
 * for it, as the Parcelable.Creator contract requires.
 */
package com.caltarex.purchases.core.data;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class ProfileAIBadgeParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads and discards one int to move the parcel's read position past it; the shared
        // instance is returned instead.
        parcel.readInt();
        return PremiumEntryPoint.ProfileAIBadge.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PremiumEntryPoint.ProfileAIBadge[i];
    }
}
