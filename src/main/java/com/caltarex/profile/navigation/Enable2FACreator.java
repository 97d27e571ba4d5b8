/*
 * Restores the Enable2FA action from a parcel: one int is read and dropped, then the single shared
 * instance is returned rather than a new object.
 */
package com.caltarex.profile.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.pm;

public final class Enable2FACreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      pm.p(parcel, "parcel");
      parcel.readInt();
      return AuthorizedProfileAction.Enable2FA.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new AuthorizedProfileAction.Enable2FA[size];
   }
}
