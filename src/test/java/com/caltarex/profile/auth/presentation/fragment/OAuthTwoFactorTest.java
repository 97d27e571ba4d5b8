package com.caltarex.profile.auth.presentation.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import app.core.ProfileUserProvider;
import com.caltarex.component.view.NumberInputView;
import com.caltarex.profile.auth.twofactor.R;
import com.caltarex.vpn.Screen;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;
import stubs.android.GoogleSignInStandIn;
import stubs.server.AuthEndpoints;
import stubs.server.LocalBackend;

/**
 * #13 item 4 with #14: "Log in with Google" for an account with 2FA on opens the code screen
 * (the server's OAuth login answers 403); a wrong code is refused, the right one signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OAuthTwoFactorTest.PlayServicesPresent.class)
public class OAuthTwoFactorTest {
    private static final String EMAIL = "g.user@example.test";
    private static final String PASSWORD = "secret-1";

    private final LocalBackend backend = new LocalBackend();
    private final AtomicLong now = new AtomicLong(1_800_000_000_000L);

    /** A phone with Google Play services installed. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Before
    public void startBackend() throws Exception {
        ShadowServiceManager.setServiceAvailability("credential", false);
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
    public void googleLoginWith2faAsksForTheCodeAndSignsInWithTheRightOneOnly() throws Exception {
        String key = accountWith2fa();
        Screen screen = Screen.launch();
        openLogin(screen);
        GoogleSignInStandIn.signInAs(EMAIL);
        screen.tap("Log in with Google");

        enterCode(screen, wrong(AuthEndpoints.totp(key, now.get())));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains("Wrong code"));

        enterCode(screen, AuthEndpoints.totp(key, now.get()));
        press(screen, R.id.continueButton);
        waitFor(screen, () -> screen.texts().contains(EMAIL) && screen.texts().contains("Log out"));
    }

    /** An email account with 2FA on, set up at the backend directly; answers the authenticator key. */
    private String accountWith2fa() throws Exception {
        String profile = post("v1/profile/signup", "email=" + EMAIL + "&password=" + PASSWORD);
        String user = "profile_id=" + field(profile, "\"id\":(\\d+)") + "&profile_token=" + field(profile, "\"token\":\"([^\"]+)\"");
        String key = field(post("v1/profile/2fa/secret", user + "&login_token=" + PASSWORD), "\"response\":\"([^\"]+)\"");
        post("v1/profile/2fa/enable", user + "&code=" + AuthEndpoints.totp(key, now.get()));
        return key;
    }

    private static String field(String json, String regex) {
        Matcher m = Pattern.compile(regex).matcher(json);
        if (!m.find()) throw new AssertionError("no " + regex + " in " + json);
        return m.group(1);
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "000001" : "000000";
    }

    /** The global action the profile row takes (as GoogleSignInTest opens the login screen). */
    private static void openLogin(Screen screen) {
        FragmentActivity activity = (FragmentActivity) screen.activity();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                ((NavHostFragment) fragment).getNavController().navigate(com.caltarex.vpn.R.id.action_global_nav_graph_profile_login);
            }
        }
        screen.idle();
    }

    /** Types the code into the six-cell input of the code screen, as the keyboard would. */
    private static void enterCode(Screen screen, String code) throws InterruptedException {
        waitFor(screen, () -> screen.activity().findViewById(R.id.inputCodeView) != null);
        ((NumberInputView) screen.activity().findViewById(R.id.inputCodeView)).binding.numberEditText.setText(code);
        screen.idle();
    }

    /** Taps the newest view with this id (a ProgressButton forwards the tap of its inner button). */
    private static void press(Screen screen, int id) throws InterruptedException {
        waitFor(screen, () -> screen.activity().findViewById(id) != null);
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
