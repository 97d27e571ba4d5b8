/*
 * Keeps the application context and wraps the notification-manager lookup in a lazy holder. The
 * system service is fetched from that context only when the holder is first read.
 */
package com.caltarex.notifications.core;

import android.app.NotificationManager;
import android.content.Context;

import unnamed.AbstractLambda;
import unnamed.Function0;
import unnamed.Lazy;
import unnamed.zf1;

public final class ShowNotificationUsecase {
   public final Context context;
   public final Lazy notificationManager;

   public ShowNotificationUsecase(Context applicationContext) {
      super();
      this.context = applicationContext;
      // Resolves the notification manager on first use.
      final class NotificationManagerInitializer extends AbstractLambda implements Function0 {
         public NotificationManagerInitializer() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // "notification" is the value of Context.NOTIFICATION_SERVICE.
            Object systemService = ShowNotificationUsecase.this.context.getSystemService("notification");
            // Gives null instead of throwing when the service is missing or of another type, so
            // readers of the lazy value must handle null.
            return systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
         }
      }
      this.notificationManager = zf1.K(new NotificationManagerInitializer());
   }
}
