package com.caltarex.profile.auth.presentation.fragment;

import static com.caltarex.profile.auth.AuthScreens.byHint;
import static com.caltarex.profile.auth.AuthScreens.openLogin;
import static com.caltarex.profile.auth.AuthScreens.post;
import static com.caltarex.profile.auth.AuthScreens.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import app.core.ProfileUserProvider;
import com.caltarex.profile.auth.AuthScreens;
import com.caltarex.vpn.Screen;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.LocalBackend;

/**
 * J21 Facebook sign-in and J22 the OAuth email request, from the main screen, and the rules and
 * server answers they rest on (state check, invalid or taken email, 400 and 451). Robolectric's WebView
 * loads no pages: the test fetches the OAuth dialog page the app opened from the local backend and
 * hands the address it redirects to to the WebViewClient the app installed, as the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {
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
    public void facebookSignsInAndProfileSettingsShowTheUser() throws Exception {
        backend.auth.setFacebookAccount("fb.user@example.test", "1000001");
        Screen screen = Screen.launch();
        signInWithFacebook(screen);
        waitFor(screen, () -> screen.texts().contains("fb.user@example.test") && screen.texts().contains("Log out"));
    }

    @Test
    public void facebookWithoutEmailAsksForOneAndSignsIn() throws Exception {
        backend.auth.setFacebookAccount("", "1000002");
        Screen screen = Screen.launch();
        signInWithFacebook(screen);
        waitFor(screen, () -> screen.texts().contains("Continue"));

        byHint(screen, "Email").setText("no.mail@example.test");
        screen.idle();
        screen.tap("Continue");
        waitFor(screen, () -> screen.texts().contains("no.mail@example.test") && screen.texts().contains("Log out"));
    }

    @Test
    public void aRedirectWithAnotherStateOrWithoutTokenSignsNoOneIn() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Settings");
        screen.tap("Profile");

        screen.tap("Log in with Facebook");
        String redirect = dialogRedirect(screen);
        follow(screen, redirect.replaceAll("state=[^&]*", "state=not-the-one-sent"));
        waitFor(screen, () -> screen.texts().contains("Log in with Facebook"));

        screen.tap("Log in with Facebook");
        String cancelled = dialogRedirect(screen);
        follow(screen, cancelled.substring(0, cancelled.indexOf('#')) + "#error=access_denied"
                + cancelled.substring(cancelled.indexOf("&state=")));
        waitFor(screen, () -> screen.texts().contains("Log in with Facebook"));
        Thread.sleep(500);
        screen.idle();
        assertNull(backend.account.userByEmail("fb.user@example.test"));
        assertTrue(screen.texts().toString(), screen.texts().contains("Log in with Facebook"));
    }

    /**
     * The email screen's answers: an address that is no email stays on the screen with the field's
     * error and asks nothing of the server; the address of another account (the server answers 409)
     * shows the request failure and signs no one in.
     */
    @Test
    public void theEmailScreenKeepsInvalidAndTakenAddresses() throws Exception {
        backend.auth.setFacebookAccount("", "1000003");
        post("v1/profile/signup", "email=ann@example.com&password=secret-1");
        Screen screen = Screen.launch();
        signInWithFacebook(screen);
        waitFor(screen, () -> screen.texts().contains("Continue"));

        byHint(screen, "Email").setText("not-an-email");
        screen.idle();
        screen.tap("Continue");
        waitFor(screen, () -> screen.texts().contains("Enter a valid e-mail address"));
        assertNull(backend.account.userByEmail("not-an-email"));

        byHint(screen, "Email").setText("ann@example.com");
        screen.idle();
        screen.tap("Continue");
        waitFor(screen, () -> "The request failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.texts().toString(), byHint(screen, "Email") != null);
        assertNull(ProfileUserProvider.profileUser.getValue());
    }

    /**
     * The OAuth login's refusals on the login screen: an address the server takes for no email
     * (400) and a sixth device of an account (451) each show their message and sign no one in.
     */
    @Test
    public void theLoginScreenShowsTheServersRefusals() throws Exception {
        backend.auth.setFacebookAccount("not-an-email", "1000004");
        Screen screen = Screen.launch();
        signInWithFacebook(screen);
        waitFor(screen, () -> "Enter a valid e-mail address".equals(ShadowToast.getTextOfLatestToast()));

        backend.auth.setFacebookAccount("many.devices@example.test", "1000005");
        for (int device = 1; device <= 5; device++) {
            post("v1/profile/oauth_login", "provider=facebook&device_id=phone-" + device + "&token="
                    + facebookToken("http://127.0.0.1:8080/elsewhere"));
        }
        screen.tap("Log in with Facebook");
        follow(screen, dialogRedirect(screen));
        waitFor(screen, () -> "This account is already used on the most devices it allows.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.texts().toString(), screen.texts().contains("Log in with Facebook"));
        assertNull(ProfileUserProvider.profileUser.getValue());
    }

    /** A token of the current Facebook account, as the dialog page hands it to another app. */
    private static String facebookToken(String redirectUri) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:8080/dialog/oauth?redirect_uri="
                + redirectUri).openConnection();
        page.setInstanceFollowRedirects(false);
        String location = page.getHeaderField("Location");
        return location.replaceAll(".*access_token=([^&]*).*", "$1");
    }

    /** Main screen → Settings → Profile → "Log in with Facebook", then the dialog page's redirect. */
    private static void signInWithFacebook(Screen screen) throws Exception {
        openLogin(screen);
        screen.tap("Log in with Facebook");
        follow(screen, dialogRedirect(screen));
    }

    /** Where the OAuth dialog page the app opened redirects to. */
    private static String dialogRedirect(Screen screen) throws Exception {
        WebView webView = webView(screen.activity().getWindow().getDecorView());
        if (webView == null) throw new AssertionError("no web page on screen: " + screen.texts());
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        if (redirect == null) throw new AssertionError("the dialog page did not redirect: " + page.getResponseCode());
        return redirect;
    }

    /** The WebView goes to this address: its client hears of it first. */
    private static void follow(Screen screen, String url) {
        WebView webView = webView(screen.activity().getWindow().getDecorView());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirectRequest(url));
        screen.idle();
    }

    /** The request a WebView hands its client when a page redirects the main frame. */
    private static WebResourceRequest redirectRequest(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
