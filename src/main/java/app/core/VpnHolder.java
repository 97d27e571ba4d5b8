package app.core;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the one VpnConnectionManager of the process; it is built on first use.
 */
public final class VpnHolder {
    public static final Lazy instance = LazyKt.lazy(VpnConnectionManager::new);

    public static VpnConnectionManager getManager() {
        return (VpnConnectionManager) instance.getValue();
    }

    /** Lets go of the activity the manager holds, once that activity finishes. */
    public static void release() {
        getManager().activityRef = null;
    }
}
