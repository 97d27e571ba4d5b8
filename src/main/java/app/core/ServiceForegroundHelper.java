/*
 * Forwards to the three-argument Service.startForeground overload, passing the foreground service
 * type through unchanged.
 */
package app.core;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceForegroundHelper {

    public static void startForeground(Service service, int notificationId, Notification notification, int foregroundServiceType) {
        service.startForeground(notificationId, notification, foregroundServiceType);
    }
}
