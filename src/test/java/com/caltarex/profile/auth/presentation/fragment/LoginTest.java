/*
 * Drives the app's account screens through Screen against a LocalBackend that is started before
 * each test and stopped after it. Each test seeds any account it needs by posting straight to the
 * backend's signup endpoint, then walks the screens by visible text and field hints. It checks the
 * outcome on screen (texts, toasts, field errors) and again at the backend, through its account
 * store or its test endpoints. errorOf and get are the two read helpers: one reads a field's error
 * and the other fetches a backend path.
 */
package com.caltarex.profile.auth.presentation.fragment;

import static com.caltarex.profile.auth.AuthScreens.awaitProfileFetch;
import static com.caltarex.profile.auth.AuthScreens.byHint;
import static com.caltarex.profile.auth.AuthScreens.logIn;
import static com.caltarex.profile.auth.AuthScreens.openLogin;
import static com.caltarex.profile.auth.AuthScreens.post;
import static com.caltarex.profile.auth.AuthScreens.type;
import static com.caltarex.profile.auth.AuthScreens.waitFor;
import static org.junit.Assert.assertTrue;

import com.caltarex.profile.auth.AuthScreens;
import com.caltarex.vpn.Screen;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.LocalBackend;

/**
 * The account jobs from the main screen: J14 sign up, J15 log in (and its wrong-password error), J16 password
 * recovery, J18 log out, J19 token expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Each test gets its own LocalBackend object, because JUnit 4 builds a new test instance for
     * every test method.
     */
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        AuthScreens.stop(backend);
    }

    @Test
    public void logInWithTheRightPasswordShowsTheAccountInProfileSettings() throws Exception {
        // The account is made at the backend before the app starts, so this test exercises only
        // the login screens and not sign-up.
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        logIn(screen, "ann@example.com", "secret-1");
        assertTrue(screen.texts().toString(), screen.texts().contains("Free plan"));
        // The login names the device, so the server tells this phone from the account's others.
        Set<String> devices = backend.account.devicesOf("ann@example.com");
        // A count of one with no empty id means this single login registered exactly one named
        // device.
        assertTrue(devices.toString(), devices.size() == 1 && !devices.contains(""));
    }

    @Test
    public void signUpFromThePaywallsRestoreCreatesTheAccountAndSignsIn() throws Exception {
        // Signed out, with no account at the backend yet; sign-up has to create it.
        Screen screen = Screen.launch();
        // Signed out, the paywall's Restore offers the profile; its sign-up welcome leads to sign-up by email.
        screen.tap("Settings");
        screen.tap("Get premium VPN");
        screen.tap("Restore purchases");
        screen.tap("Log in to your profile");
        screen.tap("Sign up with email");

        type(screen, "Email", "bob@example.com");
        screen.tap("Continue");
        // The password field only appears once the email step is accepted, so the test waits for
        // its hint before typing.
        waitFor(screen, () -> byHint(screen, "Password") != null);
        type(screen, "Password", "secret-2");
        screen.tap("Sign up");
        waitFor(screen, () -> screen.texts().contains("bob@example.com"));
        // Logging in at the backend with the same credentials proves the account was stored with
        // that password, not only shown on screen.
        assertTrue(post("v1/profile/login", "email=bob@example.com&password=secret-2").contains("bob@example.com"));
    }

    @Test
    public void logOutFromProfileSettingsLeavesNoOneSignedIn() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        // The fetch count is read before logging in, as the baseline awaitProfileFetch needs to
        // see a fetch that happened after this point.
        int fetches = backend.account.profileFetches.get();
        logIn(screen, "ann@example.com", "secret-1");
        awaitProfileFetch(screen, backend, fetches);

        screen.tap("Log out");
        // Log out leaves the profile for the settings screen; Profile is then reopened to see its
        // signed-out state.
        waitFor(screen, () -> screen.texts().contains("Settings"));
        screen.tap("Profile");
        assertTrue(screen.texts().toString(), screen.texts().contains("Log in"));
    }

    @Test
    public void aTokenTheServerExpiredOpensLoginWithTheExpiredMessage() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        logIn(screen, "ann@example.com", "secret-1");
        // The token is expired at the server only; the app still holds it and has to notice when
        // Profile is opened again.
        post("v1/profile/test/expire_token", "email=ann@example.com");

        // Back leaves profile settings, so tapping Profile opens it anew and makes it ask the
        // server.
        screen.activity().onBackPressed();
        screen.idle();
        screen.tap("Profile");
        waitFor(screen, () -> screen.texts().contains("Your session has expired. Please log in again.")
                && screen.texts().contains("Log in"));
    }

    @Test
    public void aWrongPasswordShowsItsError() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        openLogin(screen);

        type(screen, "Email", "ann@example.com");
        type(screen, "Password", "wrong-password");
        screen.tap("Log in");
        // The wrong password appears as the Password field's error rather than as a toast, so
        // errorOf reads it from the field.
        waitFor(screen, () -> "Wrong email or password".equals(errorOf(screen, "Password")));
    }

    /** An email the server does not know shows the request failure and stays; a known one gets a link. */
    @Test
    public void recoverySendsALinkToAKnownEmailOnly() throws Exception {
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        openLogin(screen);

        screen.tap("Forgot password?");
        type(screen, "Email", "nobody@example.com");
        screen.tap("Reset password");
        waitFor(screen, () -> "The request failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the recovery screen stays, with its Email field and Reset button, so
        // the second address goes into the same screen.
        assertTrue(screen.texts().toString(), byHint(screen, "Email") != null && screen.texts().contains("Reset password"));

        type(screen, "Email", "ann@example.com");
        screen.tap("Reset password");
        // The backend lists the recovery links it sent at a test endpoint; polling it confirms
        // that a link went to the known address.
        waitFor(screen, () -> get("v1/profile/test/recovery_links").contains("email=ann@example.com"));
    }

    /** The error the field shows (TextView.setError), or null. */
    private static String errorOf(Screen screen, String hint) {
        CharSequence error = byHint(screen, hint).getError();
        // Null when the field shows no error, so the equals check in the wrong-password test stays
        // false until the error is set.
        return error == null ? null : error.toString();
    }

    private static String get(String path) {
        // Plain HTTP GET of a backend path; the whole body is read and decoded as UTF-8.
        try (InputStream in = new URL("http://127.0.0.1:8080/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure becomes an unchecked AssertionError, so callers such as the waitFor
            // lambda in the recovery test need no throws clause.
            throw new AssertionError(e);
        }
    }
}
