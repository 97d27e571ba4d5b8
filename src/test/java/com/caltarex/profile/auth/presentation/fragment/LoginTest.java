package com.caltarex.profile.auth.presentation.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.Navigation;
import app.core.ProfileUserProvider;
import com.caltarex.vpn.R;
import com.caltarex.vpn.Screen;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import stubs.server.LocalBackend;

/**
 * The account jobs from the main screen: J14 sign up, J15 log in (and its wrong-password error), J16 password
 * recovery, J18 log out, J19 token expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The phone starts the Application (and its Koin) once per process; Robolectric starts it per test.
        GlobalContext.INSTANCE.stopKoin();
        // Likewise the signed-in user the process holds (Robolectric clears the preferences it was read from).
        ProfileUserProvider.profileUser.setValue(null);
    }

    @Test
    public void logInWithTheRightPasswordShowsTheAccountInProfileSettings() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        logIn(screen, "ann@example.com", "secret-1");
        assertTrue(screen.texts().toString(), screen.texts().contains("Free plan"));
    }

    @Test
    public void signUpCreatesTheAccountAndSignsIn() throws Exception {
        Screen screen = Screen.launch();
        // No screen reached from the main screen links to sign-up (the login screen's link goes up): open its graph.
        Navigation.findNavController(screen.activity(), R.id.navigationController)
                .navigate(com.caltarex.profile.auth.R.id.nav_graph_profile_signup);
        screen.idle();

        type(screen, "Email", "bob@example.com");
        screen.tap("Continue");
        waitFor(screen, () -> byHint(screen.activity().getWindow().getDecorView(), "Password") != null);
        type(screen, "Password", "secret-2");
        screen.tap("Sign up");
        waitFor(screen, () -> screen.texts().contains("bob@example.com"));
        assertTrue(post("v1/profile/login", "email=bob@example.com&password=secret-2").contains("bob@example.com"));
    }

    @Test
    public void logOutFromProfileSettingsLeavesNoOneSignedIn() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        logIn(screen, "ann@example.com", "secret-1");

        screen.tap("Log out");
        waitFor(screen, () -> screen.texts().contains("Settings name"));
        screen.tap("Profile");
        assertTrue(screen.texts().toString(), screen.texts().contains("Profile log in"));
    }

    @Test
    public void aTokenTheServerExpiredOpensLoginWithTheExpiredMessage() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        logIn(screen, "ann@example.com", "secret-1");
        post("v1/profile/test/expire_token", "email=ann@example.com");

        screen.activity().onBackPressed();
        screen.idle();
        screen.tap("Profile");
        waitFor(screen, () -> screen.texts().contains("Your session has expired. Please log in again.")
                && screen.texts().contains("Profile log in"));
    }

    @Test
    public void aWrongPasswordShowsItsError() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        openLogin(screen);

        type(screen, "Email", "ann@example.com");
        type(screen, "Password", "wrong-password");
        screen.tap("Profile log in");
        waitFor(screen, () -> "Wrong email or password".equals(errorOf(screen, "Password")));
    }

    @Test
    public void recoveryForAKnownEmailMakesTheServerRecordALink() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        openLogin(screen);

        screen.tap("Forgot password?");
        type(screen, "Email", "ann@example.com");
        screen.tap("Reset password");
        waitFor(screen, () -> get("v1/profile/test/recovery_links").contains("email=ann@example.com"));
    }

    /** Main screen → Settings → the profile row, which opens the login screen when no one is logged in. */
    private static void openLogin(Screen screen) {
        screen.tap("Settings");
        screen.tap("Profile");
    }

    /** Logs in from the main screen; profile settings then show the email. */
    private static void logIn(Screen screen, String email, String password) throws InterruptedException {
        openLogin(screen);
        type(screen, "Email", email);
        type(screen, "Password", password);
        screen.tap("Profile log in");
        waitFor(screen, () -> screen.texts().contains(email) && screen.texts().contains("Log out"));
    }

    private static void type(Screen screen, String hint, String text) {
        TextView field = byHint(screen.activity().getWindow().getDecorView(), hint);
        if (field == null) throw new AssertionError("no field \"" + hint + "\" on screen: " + screen.texts());
        field.setText(text);
        screen.idle();
    }

    /** The error the field shows (TextView.setError), or null. */
    private static String errorOf(Screen screen, String hint) {
        CharSequence error = byHint(screen.activity().getWindow().getDecorView(), hint).getError();
        return error == null ? null : error.toString();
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
    private static void waitFor(Screen screen, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            screen.idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; on screen: " + screen.texts());
    }

    private static String get(String path) {
        try (InputStream in = new URL("http://127.0.0.1:8080/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String post(String path, String form) throws Exception {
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
