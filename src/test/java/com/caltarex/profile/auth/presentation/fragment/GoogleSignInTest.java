package com.caltarex.profile.auth.presentation.fragment;

import static com.caltarex.profile.auth.AuthScreens.openLoginByAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caltarex.profile.auth.AuthScreens;
import com.caltarex.vpn.Screen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.android.GoogleSignInStandIn;
import stubs.server.LocalBackend;

/**
 * J20: "Log in with Google" on the login screen signs the user in at the local backend with the
 * Google ID token that Credential Manager's provider (the stand-in named in the manifest) answers.
 * The phone has Play services (shadow below) and no Credential Manager system service, so the
 * library takes the provider from the manifest meta-data, as on Android 13 and older.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AuthScreens.PlayServicesPresent.class)
public class GoogleSignInTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        AuthScreens.startWithoutCredentialService(backend);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void googleAccountSignsInAtTheBackend() throws Exception {
        Screen screen = Screen.launch();
        openLoginByAction(screen);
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
}
