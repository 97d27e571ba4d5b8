/*
 * Describes a navigation to the modal graph, passing a URL and a toolbar title as string
 * arguments. Two instances are equal when both strings match. The fixed action id plays no part in
 * equality or hashing.
 */
package com.caltarex.vpn;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.core.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ToNavGraphModalNavAction implements NavDirections {
    public final int actionId;
    public final String toolbarTitle;
    public final String url;

    public ToNavGraphModalNavAction(String url, String toolbarTitle) {
        this.url = url;
        this.toolbarTitle = toolbarTitle;
        this.actionId = R.id.action_global_toNavGraphModal;
    }

    @Override // NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys url and toolbarTitle must match the argument names the target destination
        // reads.
        bundle.putString("url", this.url);
        bundle.putString("toolbarTitle", this.toolbarTitle);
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
        if (!(obj instanceof ToNavGraphModalNavAction)) {
            return false;
        }
        ToNavGraphModalNavAction toNavGraphModalNavAction = (ToNavGraphModalNavAction) obj;
        // Uses null-tolerant comparison for both strings, unlike hashCode.
        if (!Intrinsics.areEqual(this.url, toNavGraphModalNavAction.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toolbarTitle, toNavGraphModalNavAction.toolbarTitle)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both strings are dereferenced here, so hashing needs a non-null url and toolbarTitle.
        // For example, a url hash of 2 and a title hash of 5 give 5 + 2 * 31 = 67.
        return this.toolbarTitle.hashCode() + (this.url.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalToNavGraphModal(url=");
        sb.append(this.url);
        sb.append(", toolbarTitle=");
        return StringFormatter.format(sb, this.toolbarTitle, ')');
    }
}
