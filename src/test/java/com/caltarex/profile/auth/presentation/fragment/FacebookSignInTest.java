package com.caltarex.profile.auth.presentation.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import app.core.ProfileUserProvider;
import com.caltarex.vpn.Screen;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import stubs.server.LocalBackend;

/**
 * J21 Facebook sign-in and J22 the OAuth email request, from the main screen. Robolectric's WebView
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
        backend.stop();
        GlobalContext.INSTANCE.stopKoin();
        ProfileUserProvider.profileUser.setValue(null);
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
        waitFor(screen, () -> byHint(screen.activity().getWindow().getDecorView(), "Email") != null);

        byHint(screen.activity().getWindow().getDecorView(), "Email").setText("no.mail@example.test");
        screen.idle();
        screen.tap("Continue");
        waitFor(screen, () -> screen.texts().contains("no.mail@example.test") && screen.texts().contains("Log out"));
    }

    /** Main screen → Settings → Profile → "Log in with Facebook", then the dialog page's redirect. */
    private static void signInWithFacebook(Screen screen) throws Exception {
        screen.tap("Settings");
        screen.tap("Profile");
        screen.tap("Log in with Facebook");
        WebView webView = webView(screen.activity().getWindow().getDecorView());
        if (webView == null) throw new AssertionError("no web page on screen: " + screen.texts());
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        String redirect = page.getHeaderField("Location");
        page.disconnect();
        if (redirect == null) throw new AssertionError("the dialog page did not redirect: " + page.getResponseCode());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirectRequest(redirect));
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
}
