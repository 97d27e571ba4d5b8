package app.core;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.bugsnag.android.Client;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class ViewInsetsHelper {
    public static final Object lock = new Object();

    public static Client client;

    private ViewInsetsHelper() {
    }

    public static Client getClient() {
        Client client = ViewInsetsHelper.client;
        if (client == null) {
            throw new IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods");
        }
        return client;
    }

    public static NavController findNavController(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    public static void navigate(NavController navController, NavDirections directions) {
        navController.navigate(directions);
    }

    public static <T> CompletableDeferred<T> createDeferred() {
        return CompletableDeferredKt.CompletableDeferred((Job) null);
    }
}
