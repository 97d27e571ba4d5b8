/*
 * Signals user-property updates through the shared updater's flow, taking the updater once from
 * its lazy singleton in the constructor. Besides signalling, flushUpdates switches the phone-wide
 * VPN preference on when it is off.
 */
package app.core;

import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UserPropertiesHolder {
    public final UserPropertiesUpdater updater;

    public UserPropertiesHolder() {
        UserPropertiesUpdater.Companion.getClass();

        UserPropertiesUpdater updaterInstance = (UserPropertiesUpdater) UserPropertiesUpdater.instanceLazy.getValue();

        Intrinsics.checkNotNullParameter(updaterInstance, "userPropertiesUpdater");
        this.updater = updaterInstance;
    }

    public final void flushUpdates() {
        SharedFlowHolder flowHolder = updater.flowHolder;

        Unit unit = Unit.INSTANCE;
        flowHolder.emit(unit);

        VpnPreferences preferences = VpnPreferences.INSTANCE;
        boolean vpnState = preferences.isVpnPhoneWideEnabled();

        // The preference is written only when it reads false, so repeated calls leave it true and
        // write it at most once.
        if (!vpnState) {
            KProperty property = VpnPreferences.properties[1];
            Boolean value = Boolean.TRUE;

            VpnPreferences.phoneWideVpnPreference.setValue(preferences, property, value);
        }
    }

    /** The profile user changed (logged in, updated or logged out): signals the update. */
    public final void onProfileUserChanged(Object user, long timeMillis, Object previousUser) {
        updater.flowHolder.emit(Unit.INSTANCE);
    }
}
