/*
 * Wraps the platform back-invocation API for an activity: it fetches the activity's dispatcher,
 * registers a BackCallback through an adapter, and later unregisters using the handle that
 * registration returned.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * obj must be an OnBackInvokedDispatcher or the cast throws ClassCastException; the returned
     * adapter is the object to pass back to unregisterCallback.
     */
    public static OnBackInvokedCallback registerCallback(Object obj, BackCallback backCallback) {
        Objects.requireNonNull(backCallback);
        BackCallbackAdapter backCallbackAdapter = new BackCallbackAdapter(backCallback, 0);
        BackInvokedApi.register((OnBackInvokedDispatcher) obj, backCallbackAdapter);
        return backCallbackAdapter;
    }

    public static void unregisterCallback(Object obj, Object callbackObj) {
        // callbackObj is converted by BackInvokedApi.toCallback before being removed from the
        // dispatcher obj.
        OnBackInvokedCallback callback = BackInvokedApi.toCallback(callbackObj);
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback(callback);
    }
}
