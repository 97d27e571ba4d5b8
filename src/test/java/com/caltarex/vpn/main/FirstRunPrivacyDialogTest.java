package com.caltarex.vpn.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.caltarex.vpn.Screen;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.LocalBackend;

/** The first-run privacy dialog (J11): a fresh install shows it on the main screen, once. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunPrivacyDialogTest {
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
    public void aFreshInstallShowsThePrivacyDialogOnce() throws Exception {
        Screen screen = Screen.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog on the first start", dialog != null && dialog.isShowing());
        assertEquals(1, alerts());
        AlertDialog alert = (AlertDialog) dialog;
        android.widget.TextView title = alert.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Your privacy", title.getText().toString());
        assertEquals("Ok", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.idle();

        screen.controller.pause().stop().destroy();
        Screen again = Screen.launch();
        assertEquals("the dialog came back", 1, alerts());
        assertFalse(again.texts().isEmpty());
    }

    /** The alerts shown so far (the logo at each start is a plain dialog). */
    private static long alerts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count();
    }
}
