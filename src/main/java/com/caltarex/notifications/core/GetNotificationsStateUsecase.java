/*
 * Only keeps the supplied context in a field, and nothing here reads it.
 */
package com.caltarex.notifications.core;

import android.content.Context;

public final class GetNotificationsStateUsecase {
   public final Context context;

   public GetNotificationsStateUsecase(Context context) {
      super();
      this.context = context;
   }
}
