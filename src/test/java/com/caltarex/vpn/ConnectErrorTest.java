/*
 * Checks that a connect refused by the stopped server listener raises an error dialog showing
 * Warning, Cancel and Retry while the main screen stays Disconnected, and that tapping Retry once
 * the listener is back gives Connected with exactly one open tunnel. A fresh TunnelHost is built
 * before and stopped after each test, and the dialog helpers walk the view tree of the latest
 * dialog.
 */
package com.caltarex.vpn;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.tun.ShadowVpnServiceBuilder;

/** The VPN error dialog: a connect the server refuses shows it, and its Retry connects again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class ConnectErrorTest {
    private TunnelHost host;
    /**
     * Set by the test so that tapInDialog can idle the main looper after its click.
     */
    private Screen screen;

    @Before
    public void startBackend() throws Exception {
        host = new TunnelHost();
    }

    @After
    public void stopAll() {
        host.stop();
    }

    /** The texts of the dialog on top, or none when no dialog shows. */
    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, or one already dismissed, gives an empty list, so a wait on its texts stays
        // false until the dialog shows.
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts, null);
        return texts;
    }

    /**
     * Depth-first walk that skips hidden subtrees whole, adds every non-empty text it meets, and
     * returns the first text view equal to wanted; with wanted null nothing matches, so it only
     * collects.
     */
    private static View collect(View view, List<String> texts, String wanted) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            texts.add(text);
            // Returning here ends the walk, so texts then holds only what came before the match.
            if (text.equals(wanted)) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = collect(group.getChildAt(i), texts, wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tapInDialog(String text) {
        View button = collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>(), text);
        if (button == null) throw new AssertionError("no \"" + text + "\" in dialog: " + dialogTexts());
        // Clicks the matching text view itself, not a clickable parent as Screen.tap does.
        button.performClick();
        screen.idle();
    }

    @Test
    public void refusedConnectShowsErrorDialogAndRetryConnects() throws Exception {
        screen = TunnelHost.launchConsented();
        // the VPN server's listener is down: the tunnel's connect is refused
        host.backend.engine.stop();
        screen.tap("Connect");
        host.await(screen, () -> dialogTexts().contains("Retry"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Warning") && dialogTexts().contains("Cancel"));
        assertTrue(screen.texts().toString(), screen.texts().contains("Disconnected"));
        // the server is back; Retry connects
        host.backend.engine.start();
        tapInDialog("Retry");
        // the listener records the tunnel on its own thread: wait for both
        host.await(screen, () -> screen.texts().contains("Connected") && host.backend.engine.openTunnels() == 1);
    }
}
