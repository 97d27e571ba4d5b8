/*
 * Restores a HighlightSetting action from a parcel by passing the one int read from it to the
 * constructor; newArray makes typed arrays of the requested size.
 */
package com.caltarex.profile.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.pm;

public final class HighlightSettingCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      pm.p(parcel, "parcel");
      return new AuthorizedProfileAction.HighlightSetting(parcel.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new AuthorizedProfileAction.HighlightSetting[size];
   }
}
