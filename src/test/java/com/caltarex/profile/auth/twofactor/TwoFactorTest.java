/*
 * Tests the 2FA flows of a signed-in email account: enabling it, logging in with an authenticator
 * code or a backup code, and regenerating the backup code. signedIn seeds the account at the
 * backend and logs in through the UI. enable then walks the enable graph from the password screen,
 * past the apps and key screens, to the code and backup code screens, keeping the shown key in the
 * key field. enableAndLogOut returns that key to the login tests, which compute codes with
 * AuthEndpoints.totp at now, the instant the backend's clock also reads. Results are checked on
 * screen and at the backend through backend.auth.
 */
package com.caltarex.profile.auth.twofactor;

import static com.caltarex.profile.auth.AuthScreens.awaitProfileFetch;
import static com.caltarex.profile.auth.AuthScreens.enterCode;
import static com.caltarex.profile.auth.AuthScreens.logIn;
import static com.caltarex.profile.auth.AuthScreens.openGraph;
import static com.caltarex.profile.auth.AuthScreens.post;
import static com.caltarex.profile.auth.AuthScreens.press;
import static com.caltarex.profile.auth.AuthScreens.type;
import static com.caltarex.profile.auth.AuthScreens.waitFor;
import static com.caltarex.profile.auth.AuthScreens.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import app.core.ProfileUserProvider;
import com.caltarex.component.view.NumberInputView;
import com.caltarex.profile.auth.AuthScreens;
import com.caltarex.vpn.Screen;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.AuthEndpoints;
import stubs.server.LocalBackend;

/**
 * The 2FA jobs from a signed-in profile: J23 enable (password, apps, key, code, backup code), J24 log in with
 * an authenticator or a backup code, J25 regenerate the backup code.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorTest {
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "secret-1";

    private final LocalBackend backend = new LocalBackend();
    /** The server's clock; the test computes the authenticator code for the same moment. */
    private final AtomicLong now = new AtomicLong(1_800_000_000_000L);
    /** The key the key screen showed last. */
    private String key;

    @Before
    public void startBackend() throws Exception {
        // The clock is installed before the backend starts, so the server checks every code
        // against now.
        backend.auth.setClock(now::get);
        backend.start();
    }

    @After
    public void stopBackend() {
        AuthScreens.stop(backend);
    }

    @Test
    public void enablingWithTheCodeOfTheShownKeyShowsABackupCode() throws Exception {
        Screen screen = signedIn();
        String backupCode = enable(screen);
        // The backup code shown on the last screen must be the very one the backend stores for
        // this user.
        assertEquals(backend.auth.backupCode(userId()), backupCode);
        assertTrue(backend.auth.twoFactorEnabled(userId()));
        // Saved and done: back on profile settings.
        screen.tap("I have saved the backup code");
        screen.tap("Done");
        waitFor(screen, () -> screen.texts().contains("Log out"));
    }

    @Test
    public void aWrongPasswordOrCodeWhileEnablingShowsItsErrorAndLeaves2faOff() throws Exception {
        Screen screen = signedIn();
        // Opened directly with no arguments, just as enable opens it.
        openGraph(screen, R.id.nav_graph_enable_2fa, null);
        type(screen, R.id.inputPassword, "wrong-password");
        press(screen, R.id.continueButton);
        // The wrong password keeps the password screen open, so the correct one is typed into the
        // same field next.
        waitFor(screen, () -> screen.texts().contains("Wrong password"));

        type(screen, R.id.inputPassword, PASSWORD);
        press(screen, R.id.continueButton);
        // The apps screen is recognised by its Google Authenticator button; continue there leads
        // on to the key.
        waitFor(screen, () -> screen.activity().findViewById(R.id.googleAuthenticatorButton) != null);
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.activity().findViewById(R.id.privateKey) != null);
        // Kept in a local here; only enable stores the key in the field.
        String key = ((TextView) screen.activity().findViewById(R.id.privateKey)).getText().toString();
        press(screen, R.id.continueButton);
        // A code for the key just shown, at the server's instant, that the code screen is expected
        // to refuse.
        enterCode(screen, R.id.numberInputView, wrong(AuthEndpoints.totp(key, now.get())));
        press(screen, R.id.continueButton);
        // The refused digits are cleared; the error still shows after that reset.
        NumberInputView input = screen.activity().findViewById(R.id.numberInputView);
        waitFor(screen, () -> input.binding.numberEditText.length() == 0 && screen.texts().contains("Wrong code"));
        // One more idle run after the wait shows that later queued work does not clear the error
        // either.
        screen.idle();
        assertTrue(screen.texts().contains("Wrong code"));
        // Besides the screen, the server must still have 2FA off for this user.
        assertFalse(backend.auth.twoFactorEnabled(userId()));
    }

    @Test
    public void loginAsksForTheCodeAndSignsInWithTheRightOneOnly() throws Exception {
        Screen screen = signedIn();
        // The key returned here is the one shown while enabling, so the codes below match the
        // server's secret.
        String key = enableAndLogOut(screen);
        logInAskingForCode(screen);

        enterCode(screen, R.id.inputCodeView, wrong(AuthEndpoints.totp(key, now.get())));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains("Wrong code"));

        enterCode(screen, R.id.inputCodeView, AuthEndpoints.totp(key, now.get()));
        // The right code for the same instant signs in and lands on profile settings.
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains(EMAIL) && screen.texts().contains("Log out"));
    }

    @Test
    public void aBackupCodeSignsInOnce() throws Exception {
        Screen screen = signedIn();
        enableAndLogOut(screen);
        // Read at the backend, and equal to what the enable flow showed.
        String backupCode = backend.auth.backupCode(userId());

        // Two rounds with the same code: the first must sign in, and the second must be refused
        // because the code is used up.
        for (int attempt = 0; attempt < 2; attempt++) {
            logInAskingForCode(screen);
            screen.tap("Use a backup code");
            type(screen, R.id.backupCodeInput, backupCode);
            press(screen, R.id.confirmButton);
            if (attempt == 0) {
                waitFor(screen, () -> screen.texts().contains(EMAIL) && screen.texts().contains("Log out"));
                // Logging out here makes the second round start from the signed-out settings
                // screen again.
                logOut(screen);
            } else {
                // The used code is refused: the field shows the error.
                waitFor(screen, () -> "Wrong code".equals(String.valueOf(((TextView) screen.activity().findViewById(R.id.backupCodeInput)).getError())));
            }
        }
    }

    @Test
    public void regeneratingReplacesTheBackupCode() throws Exception {
        Screen screen = signedIn();
        String first = enable(screen);
        screen.tap("I have saved the backup code");
        screen.tap("Done");

        // The backup code graph is opened directly, with the arguments token() builds.
        openGraph(screen, R.id.nav_graph_backup_code, token());
        screen.tap("Generate a new backup code");
        // The save screen shows the new code, the one the backend now holds.
        waitFor(screen, () -> screen.activity().findViewById(R.id.backupCode) != null);
        String shown = ((TextView) screen.activity().findViewById(R.id.backupCode)).getText().toString();
        // The new code must differ from the one shown when 2FA was enabled.
        assertFalse(first.equals(shown));
        assertEquals(backend.auth.backupCode(userId()), shown);
    }

    @Test
    public void regeneratingWith2faOffShowsTheRequestError() throws Exception {
        Screen screen = signedIn();
        openGraph(screen, R.id.nav_graph_backup_code, token());
        screen.tap("Generate a new backup code");
        // The first-run privacy dialog may show too: look for the error among the dialogs shown.
        waitFor(screen, () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            TextView message = dialog.findViewById(android.R.id.message);
            return message != null && "The request failed, please try again".equals(message.getText().toString());
        }));
    }

    // ---- the flows ---------------------------------------------------------------------------

    private Screen signedIn() throws Exception {
        // Seeds the account at the backend before launch; the login then goes through the UI.
        post("v1/profile/signup", "email=" + EMAIL + "&password=" + PASSWORD);
        Screen screen = Screen.launch();
        logIn(screen, EMAIL, PASSWORD);
        return screen;
    }

    /** The enable flow from profile settings; answers the backup code the last screen shows. */
    private String enable(Screen screen) throws InterruptedException {
        // This version's profile settings has no 2FA row (its entry is AuthorizedProfileAction.Enable2FA, which
        // nothing in the tree sets): open the graph that the enable screens' actions belong to.
        openGraph(screen, R.id.nav_graph_enable_2fa, null);
        type(screen, R.id.inputPassword, PASSWORD);
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.activity().findViewById(R.id.googleAuthenticatorButton) != null);
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.activity().findViewById(R.id.privateKey) != null);
        // Stored in the field, because enable returns the backup code and enableAndLogOut still
        // has to hand back the key.
        key = ((TextView) screen.activity().findViewById(R.id.privateKey)).getText().toString();
        // The key's other tab draws it as a QR image.
        screen.tap("Key as QR code");
        // The QR tab has to both draw an image and be visible before the flow moves on to the code
        // screen.
        waitFor(screen, () -> ((ImageView) screen.activity().findViewById(R.id.qrCode)).getDrawable() != null
                && screen.activity().findViewById(R.id.qrCode).isShown());
        press(screen, R.id.continueButton);
        // The code of the shown key at now, the same instant the server's clock reads, so the
        // server accepts it.
        enterCode(screen, R.id.numberInputView, AuthEndpoints.totp(key, now.get()));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.activity().findViewById(R.id.backupCode) != null);
        return ((TextView) screen.activity().findViewById(R.id.backupCode)).getText().toString();
    }

    /** Enables 2FA and logs out; answers the key the key screen showed. */
    private String enableAndLogOut(Screen screen) throws InterruptedException {
        enable(screen);
        screen.tap("I have saved the backup code");
        // The fetch count is read before Done, so awaitProfileFetch waits for the profile fetch
        // that follows and only then logs out.
        int fetches = backend.account.profileFetches.get();
        screen.tap("Done");
        awaitProfileFetch(screen, backend, fetches);
        logOut(screen);
        return key;
    }

    private static void logOut(Screen screen) throws InterruptedException {
        // Log out is tapped only once profile settings shows it.
        waitFor(screen, () -> screen.texts().contains("Log out"));
        screen.tap("Log out");
        // Waits until both the settings screen shows and the app holds no profile user, so the
        // next login starts signed out.
        waitFor(screen, () -> screen.texts().contains("Settings") && ProfileUserProvider.profileUser.getValue() == null);
    }

    /** Settings → Profile → log in with the password: the code screen opens. */
    private static void logInAskingForCode(Screen screen) throws InterruptedException {
        // Starts from the settings screen where logOut leaves the app.
        screen.tap("Profile");
        type(screen, "Email", EMAIL);
        type(screen, "Password", PASSWORD);
        screen.tap("Log in");
        // With 2FA on, a correct password leads to the code screen, which is recognised by its
        // code input.
        waitFor(screen, () -> screen.activity().findViewById(R.id.inputCodeView) != null);
    }

    private long userId() {
        // Resolved by email through the backend's account store, which works only once signedIn
        // has created the account.
        return backend.account.userId(backend.account.userByEmail(EMAIL));
    }

    private static Bundle token() {
        // Arguments for the backup code graph, holding one "token" entry.
        Bundle args = new Bundle();
        args.putString("token", "");
        return args;
    }
}
