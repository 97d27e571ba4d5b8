package com.caltarex.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pelnerio.vpn.MunityVpnService;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import stubs.server.LocalBackend;
import stubs.tun.ShadowVpnServiceBuilder;

/** The VPN error dialog: a connect the server refuses shows it, and its Retry connects again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class ConnectErrorTest {
    private LocalBackend backend;
    private ServiceController<MunityVpnService> service;
    private Screen screen;

    @Before
    public void startBackend() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("backend.tunnel.port", String.valueOf(free.getLocalPort()));
        }
        backend = new LocalBackend();
        backend.start();
    }

    @After
    public void stopAll() {
        if (service != null) service.destroy();
        backend.stop();
        System.clearProperty("backend.tunnel.port");
        // Each test's Application starts Koin again.
        GlobalContext.INSTANCE.stopKoin();
    }


    /** Runs the service intents the app started (Robolectric only records startService). */
    private void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // a service that stopped itself is gone on a phone: the next start creates a new one
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            if (service == null) service = Robolectric.buildService(MunityVpnService.class, intent).create().startCommand(0, 1);
            else service.withIntent(intent).startCommand(0, 2);
        }
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            runStartedServices();
            Thread.sleep(50);
            screen.idle();
        }
        assertTrue("timed out: " + screen.texts() + " dialog " + dialogTexts(), condition.getAsBoolean());
    }

    /** The texts of the dialog on top, or none when no dialog shows. */
    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts, null);
        return texts;
    }

    private static View collect(View view, List<String> texts, String wanted) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            texts.add(text);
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
        button.performClick();
        screen.idle();
    }

    @Test
    public void refusedConnectShowsErrorDialogAndRetryConnects() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Screen.onWifi();
        screen = Screen.launch();
        Screen.onWifi();
        ShadowVpnService.setPrepareResult(null);
        // the VPN server's listener is down: the tunnel's connect is refused
        backend.engine.stop();
        screen.tap("Connect");
        await(() -> dialogTexts().contains("Retry"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Warning") && dialogTexts().contains("Cancel"));
        assertTrue(screen.texts().toString(), screen.texts().contains("Disconnected"));
        // the server is back; Retry connects
        backend.engine.start();
        tapInDialog("Retry");
        // the listener records the tunnel on its own thread: wait for both
        await(() -> screen.texts().contains("Connected") && backend.engine.openTunnels() == 1);
    }
}
