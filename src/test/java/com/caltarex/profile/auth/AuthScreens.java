package com.caltarex.profile.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import app.core.ProfileUserProvider;
import com.caltarex.component.view.NumberInputView;
import com.caltarex.vpn.Screen;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;
import stubs.server.LocalBackend;

/** The account screens as the auth tests drive them: fields by hint or id, buttons by id, the local backend. */
public final class AuthScreens {
    private AuthScreens() {
    }

    /** A phone with Google Play services installed. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    // ---- @Before / @After ----------------------------------------------------------------------

    /**
     * The phone has no Credential Manager system service, so the library takes the provider from the manifest
     * meta-data, as on Android 13 and older; then the backend starts.
     */
    public static void startWithoutCredentialService(LocalBackend backend) throws Exception {
        ShadowServiceManager.setServiceAvailability("credential", false);
        backend.start();
    }

    public static void stop(LocalBackend backend) {
        backend.stop();
        // The phone starts the Application (and its Koin) once per process; Robolectric starts it per test.
        GlobalContext.INSTANCE.stopKoin();
        // Likewise the signed-in user the process holds (Robolectric clears the preferences it was read from).
        ProfileUserProvider.profileUser.setValue(null);
    }

    // ---- the flows ---------------------------------------------------------------------------

    /** Main screen → Settings → the profile row, which opens the login screen when no one is logged in. */
    public static void openLogin(Screen screen) {
        screen.tap("Settings");
        screen.tap("Profile");
    }

    /**
     * The route a user takes (Settings → profile row) is not in the build yet (SettingsFragment is
     * left out), so this takes the same global action the profile row takes.
     */
    public static void openLoginByAction(Screen screen) {
        FragmentActivity activity = (FragmentActivity) screen.activity();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                ((NavHostFragment) fragment).getNavController().navigate(com.caltarex.vpn.R.id.action_global_nav_graph_profile_login);
            }
        }
        screen.idle();
    }

    /** Logs in from the main screen; profile settings then show the email. */
    public static void logIn(Screen screen, String email, String password) throws InterruptedException {
        openLogin(screen);
        type(screen, "Email", email);
        type(screen, "Password", password);
        screen.tap("Log in");
        waitFor(screen, () -> screen.texts().contains(email) && screen.texts().contains("Log out"));
    }

    /**
     * Waits until the profile fetch that profile settings makes on each start has been answered and let land: an
     * answer landing after a log-out would sign the user in again.
     */
    public static void awaitProfileFetch(Screen screen, LocalBackend backend, int fetchesBefore) throws InterruptedException {
        waitFor(screen, () -> backend.account.profileFetches.get() > fetchesBefore);
        Thread.sleep(200);
        screen.idle();
    }

    public static void openGraph(Screen screen, int graph, Bundle args) {
        Navigation.findNavController(screen.activity(), com.caltarex.vpn.R.id.navigationController).navigate(graph, args);
        screen.idle();
    }

    /** A code of six digits other than this one. */
    public static String wrong(String code) {
        return code.equals("000000") ? "000001" : "000000";
    }

    // ---- screen helpers -----------------------------------------------------------------------

    /** Types into the visible field that shows this hint. */
    public static void type(Screen screen, String hint, String text) {
        TextView field = byHint(screen, hint);
        if (field == null) throw new AssertionError("no field \"" + hint + "\" on screen: " + screen.texts());
        field.setText(text);
        screen.idle();
    }

    public static void type(Screen screen, int id, String text) {
        ((TextView) screen.activity().findViewById(id)).setText(text);
        screen.idle();
    }

    /** Types the code into the six-cell input, as the keyboard would. */
    public static void enterCode(Screen screen, int id, String code) throws InterruptedException {
        waitFor(screen, () -> screen.activity().findViewById(id) != null);
        ((NumberInputView) screen.activity().findViewById(id)).binding.numberEditText.setText(code);
        screen.idle();
    }

    /** Taps the button with this id (a ProgressButton forwards the tap of its inner button). */
    public static void press(Screen screen, int id) throws InterruptedException {
        waitFor(screen, () -> screen.activity().findViewById(id) != null);
        // While one screen replaces another both may hold the id: the newest screen's view is the last one.
        View button = clickable(last(screen.activity().getWindow().getDecorView(), id));
        if (button == null) throw new AssertionError("nothing to tap in " + id + ": " + screen.texts());
        // A user's pause before the tap (throttled buttons drop taps within 600 ms of the last).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        button.performClick();
        screen.idle();
    }

    private static View last(View view, int id) {
        View found = view.getId() == id ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inChild = last(group.getChildAt(i), id);
                if (inChild != null) found = inChild;
            }
        }
        return found;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible field on screen that shows this hint, or null. */
    public static TextView byHint(Screen screen, String hint) {
        return byHint(screen.activity().getWindow().getDecorView(), hint);
    }

    private static TextView byHint(View view, String hint) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getHint() != null
                && hint.contentEquals(((TextView) view).getHint())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The app's calls run on background threads: idle the main looper until the condition holds. */
    public static void waitFor(Screen screen, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            screen.idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; on screen: " + screen.texts());
    }

    /** Posts a form to the local backend; answers the body. */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
