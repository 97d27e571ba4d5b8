package com.caltarex.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import com.caltarex.component.button.ProgressButton;
import com.caltarex.vpn.Screen;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.LocalBackend;
import stubs.server.SettingsEndpoints;

/** Send feedback (J13): the form typed on the help screen reaches the backend's v1/feedbackdata. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        SettingsEndpoints.feedback.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The phone starts a new process (and Koin) for each run; here the JVM stays.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void typedFeedbackReachesTheBackendWithItsFields() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Settings");
        screen.tap("Help and feedback");
        type(screen, R.id.inputSubject, "Slow servers");
        type(screen, R.id.inputName, "Ann");
        type(screen, R.id.inputEmail, "ann@example.com");
        type(screen, R.id.inputFeedback, "The connection drops at night.");
        screen.tap("Send");
        for (int i = 0; i < 100 && SettingsEndpoints.feedback.isEmpty(); i++) {
            Thread.sleep(100);
            screen.idle();
        }
        assertEquals(1, SettingsEndpoints.feedback.size());
        Map<String, String> form = SettingsEndpoints.feedback.get(0);
        assertEquals("Slow servers", form.get("subject"));
        assertEquals("Ann", form.get("fullname"));
        assertEquals("ann@example.com", form.get("email"));
        assertEquals("The connection drops at night.", form.get("contents"));
    }

    @Test
    public void emptyFormCannotBeSentABadAddressShowsItsErrorAndWithTheServerDownTheMailAppGetsIt() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Settings");
        screen.tap("Help and feedback");
        ProgressButton send = screen.activity().findViewById(R.id.sendFeedbackButton);
        assertEquals(ProgressButton.State.DISABLED, send.state);

        type(screen, R.id.inputSubject, "Slow servers");
        type(screen, R.id.inputName, "Ann");
        type(screen, R.id.inputEmail, "ann");
        type(screen, R.id.inputFeedback, "The connection drops at night.");
        screen.tap("Send");
        assertTrue(screen.texts().toString(), screen.texts().contains("Email error"));

        // a mail app is installed; the server is down
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        backend.stop();
        type(screen, R.id.inputEmail, "ann@example.com");
        screen.tap("Send");
        Intent mail = null;
        for (int i = 0; i < 100 && mail == null; i++) {
            Thread.sleep(100);
            screen.idle();
            mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        Uri uri = mail.getData();
        assertEquals("mailto", uri.getScheme());
        assertTrue(uri.toString(), uri.getSchemeSpecificPart().contains("subject=Slow servers"));
        assertTrue(uri.toString(), uri.getSchemeSpecificPart().contains("The connection drops at night."));
        assertFalse(screen.texts().toString(), screen.texts().contains("Email error"));
        assertTrue(SettingsEndpoints.feedback.isEmpty());
    }

    private static void type(Screen screen, int id, String text) {
        EditText field = screen.activity().findViewById(id);
        field.setText(text);
        screen.idle();
    }
}
