package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.bugsnag.android.Client;
import com.caltarex.profile.navigation.SignUpEntryPoint;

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

    /** Opens the welcome (sign-up) screen, telling it where the sign-up started. */
    public static void navigateToSignUp(RemoteConfig remoteConfig, NavController navController, SignUpEntryPoint entryPoint) {
        Bundle args = new Bundle();
        args.putSerializable("enterPoint", entryPoint);
        // The welcome screen lies inside the login graph, which the app's graph reaches only at its start
        // (Navigation looks no deeper than a graph's own children): enter it, and welcome replaces its start.
        navController.navigate(com.caltarex.profile.auth.R.id.nav_graph_profile_login);
        navController.navigate(com.caltarex.profile.auth.R.id.welcomeFragment, args,
                new NavOptions.Builder().setPopUpTo(com.caltarex.profile.auth.R.id.loginFragment, true).build());
    }

    public static <T> CompletableDeferred<T> createDeferred() {
        return CompletableDeferredKt.CompletableDeferred((Job) null);
    }
}
