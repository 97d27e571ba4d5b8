/*
 * Runs the app under Robolectric, drives the help screen through Screen and checks which forms
 * LocalBackend records in SettingsEndpoints.feedback. Each test starts the backend with that list
 * emptied and stops the backend and Koin afterward. The second test also covers the disabled Send
 * button, the e-mail error and the mailto fallback when the server is down.
 */
package com.caltarex.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend.
     */
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        // The recorded list is static and outlives a test, so it is emptied first; otherwise the
        // size checks would count earlier sends.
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
        // The send finishes off the main thread. This loop polls up to 100 times at 100 ms, about
        // 10 s, idling the main looper each time, and stops as soon as one form arrives.
        for (int i = 0; i < 100 && SettingsEndpoints.feedback.isEmpty(); i++) {
            Thread.sleep(100);
            screen.idle();
        }
        // Exactly one, so a duplicate send also fails.
        assertEquals(1, SettingsEndpoints.feedback.size());
        Map<String, String> form = SettingsEndpoints.feedback.get(0);
        assertEquals("Slow servers", form.get("subject"));
        // The posted keys differ from the field ids: inputName goes out as fullname and
        // inputFeedback as contents.
        assertEquals("Ann", form.get("fullname"));
        assertEquals("ann@example.com", form.get("email"));
        assertEquals("The connection drops at night.", form.get("contents"));
    }

    @Test
    public void emptyFormCannotBeSentABadAddressShowsItsErrorAndWithTheServerDownTheMailAppGetsIt() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Settings");
        screen.tap("Help and feedback");
        // The enabled state is checked on the inner view with the component library's button id,
        // not on the sendFeedbackButton wrapper.
        View send = screen.activity().findViewById(R.id.sendFeedbackButton).findViewById(com.caltarex.component.R.id.button);
        // no name yet: the Send button is off and a tap sends nothing
        type(screen, R.id.inputSubject, "Slow servers");
        type(screen, R.id.inputEmail, "ann@example.com");
        type(screen, R.id.inputFeedback, "The connection drops at night.");
        assertFalse(send.isEnabled());
        // performClick would run the listener even on a disabled view, so a real touch is
        // dispatched instead.
        touch(screen, send);
        // Gives a wrongly started send time to reach the backend before checking that nothing
        // arrived.
        Thread.sleep(500);
        screen.idle();
        assertTrue(SettingsEndpoints.feedback.isEmpty());

        type(screen, R.id.inputName, "Ann");
        type(screen, R.id.inputEmail, "ann");
        touch(screen, send);
        assertTrue(screen.texts().toString(), screen.texts().contains("Enter a valid e-mail address"));

        // a mail app is installed; the server is down
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        // Registers a mail app for SENDTO with a mailto URI, so the fallback intent resolves in
        // the test's package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        backend.stop();
        type(screen, R.id.inputEmail, "ann@example.com");
        screen.tap("Send");
        Intent mail = null;
        // getNextStartedActivity returns null until an activity has been started, so this polls
        // for up to about 10 s.
        for (int i = 0; i < 100 && mail == null; i++) {
            Thread.sleep(100);
            screen.idle();
            mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        Uri uri = mail.getData();
        assertEquals("mailto", uri.getScheme());
        // getSchemeSpecificPart decodes the URI, so the subject and body are matched with plain
        // spaces.
        assertTrue(uri.toString(), uri.getSchemeSpecificPart().contains("subject=Slow servers"));
        assertTrue(uri.toString(), uri.getSchemeSpecificPart().contains("The connection drops at night."));
        assertFalse(screen.texts().toString(), screen.texts().contains("Enter a valid e-mail address"));
        assertTrue(SettingsEndpoints.feedback.isEmpty());
    }

    /** A finger's tap (down, up): a disabled button takes no click. */
    private static void touch(Screen screen, View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at (1,1), inside the view, at the same time; a click needs both events.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        screen.idle();
    }

    private static void type(Screen screen, int id, String text) {
        EditText field = screen.activity().findViewById(id);
        // Idling lets anything the text change posts run before the next step reads the screen.
        field.setText(text);
        screen.idle();
    }
}
