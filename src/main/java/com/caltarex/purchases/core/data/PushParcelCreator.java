/*
 * Rebuilds a PremiumEntryPoint.Push from a Parcel and builds typed arrays for it, as the
 * Parcelable.Creator contract requires.
 */
package com.caltarex.purchases.core.data;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class PushParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The one string read becomes the constructor argument; Parcel.readString can return null,
        // which is passed on as is.
        return new PremiumEntryPoint.Push(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PremiumEntryPoint.Push[i];
    }
}
