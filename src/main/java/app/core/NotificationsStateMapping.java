/*
 * Builds a lookup table from GetNotificationsStateUsecase$Result ordinals to switch case numbers 1
 * to 5, so a switch can branch on an int. For example, the slot at NO_PERMISSION's ordinal holds
 * 3. Slots never assigned stay 0.
 */
package app.core;

import com.caltarex.notifications.core.GetNotificationsStateUsecase$Result;

public abstract class NotificationsStateMapping {

    public static final int[] $SwitchMap$com$caltarex$notifications$core$GetNotificationsStateUsecase$Result;

    static {
        int[] mapping = new int[GetNotificationsStateUsecase$Result.values().length];
        // Each NoSuchFieldError is swallowed, so a constant absent at runtime leaves its slot at 0
        // instead of failing class loading.
        try {
            mapping[GetNotificationsStateUsecase$Result.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GetNotificationsStateUsecase$Result.PARTIALLY_ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GetNotificationsStateUsecase$Result.NO_PERMISSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GetNotificationsStateUsecase$Result.NOT_ALLOWED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GetNotificationsStateUsecase$Result.DISABLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$caltarex$notifications$core$GetNotificationsStateUsecase$Result = mapping;
    }
}
