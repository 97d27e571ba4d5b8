package com.caltarex.profile.auth.twofactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.navigation.Navigation;
import app.core.ProfileUserProvider;
import com.caltarex.component.view.NumberInputView;
import com.caltarex.vpn.Screen;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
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
        backend.auth.setClock(now::get);
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        GlobalContext.INSTANCE.stopKoin();
        ProfileUserProvider.profileUser.setValue(null);
    }

    @Test
    public void enablingWithTheCodeOfTheShownKeyShowsABackupCode() throws Exception {
        Screen screen = signedIn();
        String backupCode = enable(screen);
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
        openGraph(screen, R.id.nav_graph_enable_2fa, null);
        type(screen, R.id.inputPassword, "wrong-password");
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains("Wrong password"));

        type(screen, R.id.inputPassword, PASSWORD);
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.activity().findViewById(R.id.googleAuthenticatorButton) != null);
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.activity().findViewById(R.id.privateKey) != null);
        String key = ((TextView) screen.activity().findViewById(R.id.privateKey)).getText().toString();
        press(screen, R.id.continueButton);
        enterCode(screen, R.id.numberInputView, wrong(AuthEndpoints.totp(key, now.get())));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains("Wrong code"));
        assertFalse(backend.auth.twoFactorEnabled(userId()));
    }

    @Test
    public void loginAsksForTheCodeAndSignsInWithTheRightOneOnly() throws Exception {
        Screen screen = signedIn();
        String key = enableAndLogOut(screen);
        logInAskingForCode(screen);

        enterCode(screen, R.id.inputCodeView, wrong(AuthEndpoints.totp(key, now.get())));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains("Wrong code"));

        enterCode(screen, R.id.inputCodeView, AuthEndpoints.totp(key, now.get()));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains(EMAIL) && screen.texts().contains("Log out"));
    }

    @Test
    public void aBackupCodeSignsInOnce() throws Exception {
        Screen screen = signedIn();
        enableAndLogOut(screen);
        String backupCode = backend.auth.backupCode(userId());

        for (int attempt = 0; attempt < 2; attempt++) {
            logInAskingForCode(screen);
            screen.tap("Use a backup code");
            type(screen, R.id.backupCodeInput, backupCode);
            press(screen, R.id.confirmButton);
            if (attempt == 0) {
                waitFor(screen, () -> screen.texts().contains(EMAIL) && screen.texts().contains("Log out"));
                logOut(screen);
            } else {
                waitFor(screen, () -> screen.texts().contains("Wrong code"));
            }
        }
    }

    @Test
    public void regeneratingReplacesTheBackupCode() throws Exception {
        Screen screen = signedIn();
        String first = enable(screen);
        screen.tap("I have saved the backup code");
        screen.tap("Done");

        openGraph(screen, R.id.nav_graph_backup_code, token());
        screen.tap("Generate a new backup code");
        waitFor(screen, () -> !first.equals(backend.auth.backupCode(userId())));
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
        post("v1/profile/signup", "email=" + EMAIL + "&password=" + PASSWORD);
        Screen screen = Screen.launch();
        screen.tap("Settings");
        screen.tap("Profile");
        typeHint(screen, "Email", EMAIL);
        typeHint(screen, "Password", PASSWORD);
        screen.tap("Profile log in");
        waitFor(screen, () -> screen.texts().contains(EMAIL) && screen.texts().contains("Log out"));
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
        key = ((TextView) screen.activity().findViewById(R.id.privateKey)).getText().toString();
        // The key's other tab draws it as a QR image.
        screen.tap("Key as QR code");
        waitFor(screen, () -> ((ImageView) screen.activity().findViewById(R.id.qrCode)).getDrawable() != null
                && screen.activity().findViewById(R.id.qrCode).isShown());
        press(screen, R.id.continueButton);
        enterCode(screen, R.id.numberInputView, AuthEndpoints.totp(key, now.get()));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.activity().findViewById(R.id.backupCode) != null);
        return ((TextView) screen.activity().findViewById(R.id.backupCode)).getText().toString();
    }

    /** Enables 2FA and logs out; answers the key the key screen showed. */
    private String enableAndLogOut(Screen screen) throws InterruptedException {
        enable(screen);
        screen.tap("I have saved the backup code");
        screen.tap("Done");
        logOut(screen);
        return key;
    }

    private static void logOut(Screen screen) throws InterruptedException {
        waitFor(screen, () -> screen.texts().contains("Log out"));
        screen.tap("Log out");
        waitFor(screen, () -> screen.texts().contains("Settings name") && ProfileUserProvider.profileUser.getValue() == null);
    }

    /** Settings → Profile → log in with the password: the code screen opens. */
    private static void logInAskingForCode(Screen screen) throws InterruptedException {
        screen.tap("Profile");
        typeHint(screen, "Email", EMAIL);
        typeHint(screen, "Password", PASSWORD);
        screen.tap("Profile log in");
        waitFor(screen, () -> screen.activity().findViewById(R.id.inputCodeView) != null);
    }

    private long userId() {
        return backend.account.userId(backend.account.userByEmail(EMAIL));
    }

    private static Bundle token() {
        Bundle args = new Bundle();
        args.putString("token", "");
        return args;
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "000001" : "000000";
    }

    // ---- screen helpers -----------------------------------------------------------------------

    private static void openGraph(Screen screen, int graph, Bundle args) {
        Navigation.findNavController(screen.activity(), com.caltarex.vpn.R.id.navigationController).navigate(graph, args);
        screen.idle();
    }

    private static void type(Screen screen, int id, String text) {
        ((TextView) screen.activity().findViewById(id)).setText(text);
        screen.idle();
    }

    /** Types the code into the six-cell input, as the keyboard would. */
    private static void enterCode(Screen screen, int id, String code) throws InterruptedException {
        waitFor(screen, () -> screen.activity().findViewById(id) != null);
        ((NumberInputView) screen.activity().findViewById(id)).binding.numberEditText.setText(code);
        screen.idle();
    }

    /** Taps the button with this id (a ProgressButton forwards the tap of its inner button). */
    private static void press(Screen screen, int id) throws InterruptedException {
        waitFor(screen, () -> screen.activity().findViewById(id) != null);
        // While one screen replaces another both may hold the id: the newest screen's view is the last one.
        View button = clickable(last(screen.activity().getWindow().getDecorView(), id));
        if (button == null) throw new AssertionError("nothing to tap in " + id + ": " + screen.texts());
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

    private static void typeHint(Screen screen, String hint, String text) {
        TextView field = byHint(screen.activity().getWindow().getDecorView(), hint);
        if (field == null) throw new AssertionError("no field \"" + hint + "\" on screen: " + screen.texts());
        field.setText(text);
        screen.idle();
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

    private static void waitFor(Screen screen, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            screen.idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; on screen: " + screen.texts());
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
