package com.caltarex.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.pelnerio.vpn.MunityVpnService;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;
import stubs.server.LocalBackend;

/**
 * What the connect tests share: the local backend with its tunnel listener on a free port (so no test needs root;
 * the engine stand-in follows it), and the tunnel service the app starts (Robolectric only records startService).
 */
public final class TunnelHost {
    public final LocalBackend backend;
    private ServiceController<MunityVpnService> service;

    public TunnelHost() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("backend.tunnel.port", String.valueOf(free.getLocalPort()));
        }
        backend = new LocalBackend();
        backend.start();
    }

    /**
     * The main screen of a user who granted notifications and gave the VPN consent before (prepare() answers null),
     * once the user accepted the first-run privacy dialog (Ok; it shows once per install, and a later test in this JVM
     * is a later run of the same install).
     */
    public static Screen launchConsented() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Screen.onWifi();
        Screen screen = Screen.launch();
        Screen.onWifi();
        if (ShadowsocksHost.dialogTexts().contains("Ok")) ShadowsocksHost.tapInDialog(screen, "Ok");
        ShadowVpnService.setPrepareResult(null);
        return screen;
    }

    /** Runs the service intents the app started. */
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

    public void await(Screen screen, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            runStartedServices();
            Thread.sleep(50);
            screen.idle();
        }
        assertTrue("timed out: " + screen.texts(), condition.getAsBoolean());
    }

    public void stop() {
        if (service != null) service.destroy();
        backend.stop();
        System.clearProperty("backend.tunnel.port");
        // Each test's Application starts Koin again.
        GlobalContext.INSTANCE.stopKoin();
    }
}
