/*
 * Recreates the PremiumEntryPoint.PremiumTheme singleton from a Parcel and builds typed arrays for
 * it, as the Parcelable.Creator contract requires.
 */
package com.caltarex.purchases.core.data;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class PremiumThemeParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads and discards one int to move the parcel's read position past it; the shared
        // instance is returned instead.
        parcel.readInt();
        return PremiumEntryPoint.PremiumTheme.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PremiumEntryPoint.PremiumTheme[i];
    }
}
