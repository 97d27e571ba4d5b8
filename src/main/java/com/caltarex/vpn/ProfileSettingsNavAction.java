/*
 * Describes a navigation to the profile settings screen that carries an optional
 * AuthorizedProfileAction as its only argument. The navigation library reads getActionId and
 * getArguments. Equality, hashing and the string form depend only on the carried action, because
 * every instance has the same fixed action id.
 */
package com.caltarex.vpn;

import android.os.Bundle;
import android.os.Parcelable;

import com.caltarex.profile.navigation.AuthorizedProfileAction;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSettingsNavAction implements NavDirections {
    public final AuthorizedProfileAction action;
    public final int actionId;

    public ProfileSettingsNavAction(AuthorizedProfileAction authorizedProfileAction) {
        this.action = authorizedProfileAction;
        this.actionId = R.id.action_global_profileSettingsFragment;
    }

    @Override // NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is made against the declared class, not the value, so a null action is still
        // stored under extraAction. A fresh Bundle is built on each call.
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(AuthorizedProfileAction.class);
        Parcelable parcelable = this.action;
        if (isAssignableFrom) {
            bundle.putParcelable("extraAction", parcelable);
        } else if (Serializable.class.isAssignableFrom(AuthorizedProfileAction.class)) {
            bundle.putSerializable("extraAction", (Serializable) parcelable);
        }
        return bundle;
    }

    @Override // NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileSettingsNavAction)) {
            return false;
        }
        // Intrinsics.areEqual treats two null actions as equal, which matches hashCode returning 0
        // for null.
        if (Intrinsics.areEqual(this.action, ((ProfileSettingsNavAction) obj).action)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        AuthorizedProfileAction authorizedProfileAction = this.action;
        if (authorizedProfileAction == null) {
            return 0;
        }
        return authorizedProfileAction.hashCode();
    }

    public final String toString() {
        // The label shows the library-style direction name with the extraAction key, not this
        // class's name.
        return new StringBuilder().append("ActionGlobalProfileSettingsFragment(extraAction=").append(this.action).append(')').toString();
    }
}
