package com.caltarex.profile.auth.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.caltarex.vpn.Screen;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;
import stubs.android.GoogleSignInStandIn;
import stubs.server.LocalBackend;

/**
 * J20: "Log in with Google" on the login screen signs the user in at the local backend with the
 * Google ID token that Credential Manager's provider (the stand-in named in the manifest) answers.
 * The phone has Play services (shadow below) and no Credential Manager system service, so the
 * library takes the provider from the manifest meta-data, as on Android 13 and older.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleSignInTest.PlayServicesPresent.class)
public class GoogleSignInTest {
    private final LocalBackend backend = new LocalBackend();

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
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void googleAccountSignsInAtTheBackend() throws Exception {
        Screen screen = Screen.launch();
        openLogin(screen);
        assertTrue(screen.texts().toString(), screen.texts().contains("Log in with Google"));

        GoogleSignInStandIn.signInAs("g.user@example.test");
        screen.tap("Log in with Google");

        assertEquals("local-test-client.apps.example.test", GoogleSignInStandIn.lastServerClientId());
        for (int i = 0; i < 100 && backend.account.userByEmail("g.user@example.test") == null; i++) {
            Thread.sleep(100);
            screen.idle();
        }
        assertNotNull("no user signed up through Google", backend.account.userByEmail("g.user@example.test"));
    }

    /**
     * The route a user takes (Settings → profile row) is not in the build yet (SettingsFragment is
     * left out), so this takes the same global action the profile row takes.
     */
    private static void openLogin(Screen screen) {
        FragmentActivity activity = (FragmentActivity) screen.activity();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                ((NavHostFragment) fragment).getNavController().navigate(com.caltarex.vpn.R.id.action_global_nav_graph_profile_login);
            }
        }
        screen.idle();
    }
}
