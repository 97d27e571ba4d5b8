/*
 * Opens Settings from the main screen against a local backend and checks where each row of the hub
 * leads. Rows that open in-app screens are checked by a text the target screen shows, followed by
 * a return to the hub. Rate us and the social buttons must send ACTION_VIEW intents, which
 * Robolectric records instead of launching. Terms, policy and about must load pages whose URLs
 * start with the backend's base URL into a WebView.
 */
package com.caltarex.vpn.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.caltarex.vpn.Screen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.LocalBackend;

/** The settings hub (J9) and the in-app web page its terms/policy/about rows open (J12). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The phone starts a new process (and Koin) for each run; here the JVM stays.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void eachRowOfTheSettingsHubOpensItsScreen() throws Exception {
        Screen screen = openSettings();
        assertRowOpens(screen, "Profile", "Log in with Google");
        assertRowOpens(screen, "Privacy", "Send crash reports");
        assertRowOpens(screen, "Help and feedback", "Send");

        screen.tap("Rate us");
        // Takes the oldest recorded activity start that has not been taken yet.
        Intent store = shadowOf(screen.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + screen.activity().getPackageName(), store.getDataString());
    }

    @Test
    public void termsPolicyAndAboutOpenTheLocalPagesInTheApp() throws Exception {
        Screen screen = openSettings();
        // Each row holds the row to tap, a title the page must show, and the path after the base
        // URL; for example, Privacy policy expects baseUrl + "policy".
        String[][] rows = {{"Terms of use", "Terms of use", "terms"}, {"Privacy policy", "Privacy policy", "policy"}, {"About", "About", "about"}};
        for (String[] row : rows) {
            screen.tap(row[0]);
            assertTrue(screen.texts().toString(), screen.texts().contains(row[1]));
            WebView page = find(screen.activity().getWindow().getDecorView(), WebView.class);
            // Matching the base URL shows that the page came from the local backend and not from
            // an outside site.
            assertEquals(backend.baseUrl() + row[2], shadowOf(page).getLastLoadedUrl());
            back(screen);
        }
    }

    @Test
    public void bannerOpensThePaywallAndSocialLinksOpenTheirPages() throws Exception {
        Screen screen = openSettings();
        screen.tap("Get premium VPN");
        // The restore-purchase label, read from resources, serves as the mark that the paywall is
        // open.
        String restore = screen.activity().getString(com.caltarex.resources.R.string.action_restore_purchase);
        assertTrue(screen.texts().toString(), screen.texts().contains(restore));
        back(screen);

        // Facebook goes to its app link first; the others to their web pages
        int[] buttons = {com.caltarex.settings.core.R.id.facebookButton, com.caltarex.settings.core.R.id.twitterButton,
                com.caltarex.settings.core.R.id.instagramButton, com.caltarex.settings.core.R.id.youtubeButton,
                com.caltarex.settings.core.R.id.redditButton};
        // pages[i] belongs to buttons[i]: the loop indexes both arrays with i, so they must keep
        // the same order and length.
        String[] pages = {"fb://page/local", backend.baseUrl() + "social/twitter", backend.baseUrl() + "social/instagram",
                backend.baseUrl() + "social/youtube", backend.baseUrl() + "social/reddit"};
        for (int i = 0; i < buttons.length; i++) {
            // Clicks by resource id, so the test does not depend on any text these buttons show.
            screen.activity().findViewById(buttons[i]).performClick();
            screen.idle();
            Intent page = shadowOf(screen.activity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
    }

    private static Screen openSettings() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Settings");
        return screen;
    }

    /**
     * Seeing Rate us after back confirms the hub is showing again before the caller taps the next
     * row.
     */
    private static void assertRowOpens(Screen screen, String row, String shown) {
        screen.tap(row);
        assertTrue(row + " -> " + screen.texts(), screen.texts().contains(shown));
        back(screen);
        assertTrue(screen.texts().toString(), screen.texts().contains("Rate us"));
    }

    /**
     * Idles after back so that the next read of texts sees the screen the back press left.
     */
    private static void back(Screen screen) {
        screen.activity().onBackPressed();
        screen.idle();
    }

    /**
     * The same depth-first search as in PrivacySettingsTest; here it returns the first WebView in
     * the activity's window.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
