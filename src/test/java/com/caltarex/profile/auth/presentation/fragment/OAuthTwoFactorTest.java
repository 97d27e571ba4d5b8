package com.caltarex.profile.auth.presentation.fragment;

import static com.caltarex.profile.auth.AuthScreens.enterCode;
import static com.caltarex.profile.auth.AuthScreens.openLoginByAction;
import static com.caltarex.profile.auth.AuthScreens.post;
import static com.caltarex.profile.auth.AuthScreens.press;
import static com.caltarex.profile.auth.AuthScreens.waitFor;
import static com.caltarex.profile.auth.AuthScreens.wrong;

import com.caltarex.profile.auth.AuthScreens;
import com.caltarex.profile.auth.twofactor.R;
import com.caltarex.vpn.Screen;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.android.GoogleSignInStandIn;
import stubs.server.AuthEndpoints;
import stubs.server.LocalBackend;

/**
 * "Log in with Google" for an account with 2FA on opens the code screen
 * (the server's OAuth login answers 403); a wrong code is refused, the right one signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AuthScreens.PlayServicesPresent.class)
public class OAuthTwoFactorTest {
    /**
     * The same address GoogleSignInStandIn is told to sign in as, so the Google login meets the
     * account that has 2FA.
     */
    private static final String EMAIL = "g.user@example.test";
    private static final String PASSWORD = "secret-1";

    private final LocalBackend backend = new LocalBackend();
    /**
     * A fixed instant that this test never moves, so every totp call gives the code the server
     * expects at that moment.
     */
    private final AtomicLong now = new AtomicLong(1_800_000_000_000L);

    @Before
    public void startBackend() throws Exception {
        // The clock is set before the backend starts, so every code the server checks is judged
        // against now.
        backend.auth.setClock(now::get);
        AuthScreens.startWithoutCredentialService(backend);
    }

    @After
    public void stopBackend() {
        AuthScreens.stop(backend);
    }

    @Test
    public void googleLoginWith2faAsksForTheCodeAndSignsInWithTheRightOneOnly() throws Exception {
        String key = accountWith2fa();
        Screen screen = Screen.launch();
        openLoginByAction(screen);
        GoogleSignInStandIn.signInAs(EMAIL);
        screen.tap("Log in with Google");

        // A code derived from the right one for the same instant, which the code screen is
        // expected to refuse.
        enterCode(screen, R.id.inputCodeView, wrong(AuthEndpoints.totp(key, now.get())));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains("Wrong code"));

        enterCode(screen, R.id.inputCodeView, AuthEndpoints.totp(key, now.get()));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains(EMAIL) && screen.texts().contains("Log out"));
    }

    /** An email account with 2FA on, set up at the backend directly; answers the authenticator key. */
    private String accountWith2fa() throws Exception {
        // The signup answer is JSON that carries the profile's numeric id and its token.
        String profile = post("v1/profile/signup", "email=" + EMAIL + "&password=" + PASSWORD);
        // Form fields that identify the profile to both 2FA endpoints.
        String user = "profile_id=" + field(profile, "\"id\":(\\d+)") + "&profile_token=" + field(profile, "\"token\":\"([^\"]+)\"");
        // The password is sent as login_token; the "response" field of the answer is the
        // authenticator key.
        String key = field(post("v1/profile/2fa/secret", user + "&login_token=" + PASSWORD), "\"response\":\"([^\"]+)\"");
        // Enabling takes a current code of that key, computed for now, the instant the server's
        // clock reads.
        post("v1/profile/2fa/enable", user + "&code=" + AuthEndpoints.totp(key, now.get()));
        return key;
    }

    private static String field(String json, String regex) {
        // For example, the pattern "id":(\d+) on {"id":42,...} yields "42"; only the first match
        // counts.
        Matcher m = Pattern.compile(regex).matcher(json);
        // The message carries the server's whole answer, so a failed setup step shows what came
        // back.
        if (!m.find()) throw new AssertionError("no " + regex + " in " + json);
        return m.group(1);
    }
}
