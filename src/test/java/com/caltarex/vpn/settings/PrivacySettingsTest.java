/*
 * Drives Settings, then Privacy, flips both toggles, leaves and reopens the screen to check that
 * the new states held, and flips them back. It then taps the analytics opt-out and polls until the
 * backend's SettingsEndpoints has recorded exactly one switch carrying the app's package name.
 * After that, both toggles must read off, both on the current screen and once it is reopened.
 * Before launch the test makes WorkManager see the Robolectric process as the app's own, so that
 * queued work runs.
 */
package com.caltarex.vpn.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.caltarex.settings.core.view.SettingItemView;
import com.caltarex.vpn.Screen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.LocalBackend;
import stubs.server.SettingsEndpoints;

/** Privacy settings (J10): the toggles persist, the analytics opt-out reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        // The list is static and outlives a test, so it is cleared to make the later size check
        // count only this test's requests.
        SettingsEndpoints.analyticsSwitches.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Drops the WorkManager that this test installed, so a later test does not reach one bound
        // to this test's application.
        WorkManagerImpl.setDelegate(null);
        // The phone starts a new process (and Koin) for each run; here the JVM stays.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void togglesPersistAndTheOptOutReachesTheBackend() throws Exception {
        inTheAppsOwnProcess();
        Screen screen = Screen.launch();
        screen.tap("Settings");
        screen.tap("Privacy");
        // The starting states are recorded rather than assumed, so the later checks expect their
        // inverse whatever was stored before.
        boolean ux = toggle(screen, "Help improve the app").isChecked();
        boolean crash = toggle(screen, "Send crash reports").isChecked();
        screen.tap("Help improve the app");
        screen.tap("Send crash reports");
        // Leaving Privacy and opening it again checks that the flipped states outlast the screen.
        screen.activity().onBackPressed();
        screen.idle();
        screen.tap("Privacy");
        assertEquals(!ux, toggle(screen, "Help improve the app").isChecked());
        assertEquals(!crash, toggle(screen, "Send crash reports").isChecked());
        // Tapping again sets both toggles back to their starting values.
        screen.tap("Help improve the app");
        screen.tap("Send crash reports");

        screen.tap("Opt out of analytics");
        // Polls at most 100 rounds of 100 ms, about 10 s, idling the screen each round, and stops
        // as soon as a request has arrived.
        for (int i = 0; i < 100 && SettingsEndpoints.analyticsSwitches.isEmpty(); i++) {
            Thread.sleep(100);
            screen.idle();
        }
        // Exactly one entry means the single opt-out tap sent a single request.
        assertEquals(1, SettingsEndpoints.analyticsSwitches.size());
        assertEquals("com.caltarex.vpn", SettingsEndpoints.analyticsSwitches.get(0).get("packageName"));
        // The opted-out screen shows both switches off, and so does the screen opened again.
        for (int i = 0; i < 100 && toggle(screen, "Send crash reports").isChecked(); i++) {
            Thread.sleep(100);
            screen.idle();
        }
        screen.activity().onBackPressed();
        screen.idle();
        screen.tap("Privacy");
        assertFalse(toggle(screen, "Help improve the app").isChecked());
        assertFalse(toggle(screen, "Send crash reports").isChecked());
    }

    /**
     * On the phone an application without android:process runs in the process named for its package;
     * Robolectric leaves ApplicationInfo.processName null, so WorkManager takes this for a secondary
     * process and runs no work. The phone also starts WorkManager anew with each process; here a
     * WorkManager of an earlier test's application may still stand, so this test gets its own.
     */
    private static void inTheAppsOwnProcess() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the process the package name, as the phone does for an application without its own
        // process attribute.
        context.getApplicationInfo().processName = context.getPackageName();
        // Only an instance that already stands is replaced; otherwise WorkManager is initialized
        // later, with the process name now set.
        if (WorkManager.isInitialized()) {
            Configuration configuration = new Configuration.Builder().build();
            // Built with a default configuration; setDelegate makes WorkManager's instance lookups
            // return this one.
            WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
    }

    /**
     * Climbs from the title's text view to the enclosing SettingItemView and returns the first
     * CompoundButton inside that row. The title must sit inside such a row, and the test fails if
     * the title is absent or the switch is not visible.
     */
    private static CompoundButton toggle(Screen screen, String title) {
        View view = findText(screen.activity().getWindow().getDecorView(), title);
        assertNotNull(title + " not on screen: " + screen.texts(), view);
        while (!(view instanceof SettingItemView)) view = (View) view.getParent();
        CompoundButton toggle = find(view, CompoundButton.class);
        assertTrue(title + " shows no switch", toggle != null && toggle.getVisibility() == View.VISIBLE);
        return toggle;
    }

    private static View findText(View view, String text) {
        // A depth-first search in which the first match wins; unlike the dialog search in
        // ShadowsocksHost, it does not require the view to be shown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so the search returns the outermost
        // match on each branch.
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
