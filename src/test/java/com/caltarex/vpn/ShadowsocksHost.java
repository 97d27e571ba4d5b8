package com.caltarex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.github.shadowsocks.bg.VpnService;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.LocalBackend;
import stubs.server.ShadowsocksEndpoints;

/**
 * What the shadowsocks tests share: the local backend with its check domain, the bound shadowsocks
 * service as the device runs it, the dialogs, and a fetch through ss-local. The tests run with the
 * device's region DE (qualifiers de-rDE), whose bundled configuration vpn_config_de.json the app picks.
 */
final class ShadowsocksHost {
    final LocalBackend backend = new LocalBackend();
    /** How many connection checks reached the backend. */
    final AtomicInteger checks = new AtomicInteger();
    /** While set, the check domain answers 503 (the check fails). */
    final AtomicBoolean checkDown = new AtomicBoolean();
    private ServiceController<? extends VpnService> service;

    void setUp() throws Exception {
        ShadowsocksEndpoints endpoints = new ShadowsocksEndpoints();
        backend.register("/v1/check", exchange -> {
            checks.incrementAndGet();
            if (checkDown.get()) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            endpoints.handle(exchange);
        });
        backend.start();
        // The user allowed the app's notifications before (connect asks for them first).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    void tearDown() {
        if (service != null) service.destroy();
        backend.stop();
        // Robolectric starts the Application (and Koin) again for each test in this JVM.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The device creates the service the manifest declares for the provider's bind, in the app's
     * process, and hands out the service's own binder.
     */
    void offerShadowsocksService() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(VpnService.ACTION_SERVICE).setClassName(app, "com.github.shadowsocks.bg.VpnService");
        ResolveInfo declared = app.getPackageManager().resolveService(bind, 0);
        assertNotNull("the manifest declares no service for " + bind, declared);
        service = Robolectric.buildService(Class.forName(declared.serviceInfo.name).asSubclass(VpnService.class), bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, declared.serviceInfo.name), service.get().onBind(bind));
    }

    /** The device delivers the start intent the provider sends to the bound service. */
    void startRequestedService(Screen screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            screen.idle();
            Intent started = shadowOf(app).getNextStartedService();
            // Robolectric records the bind intent among the started ones: only the start intent runs.
            if (started != null && VpnService.class.getName().equals(started.getComponent().getClassName())
                    && !"com.github.shadowsocks.SERVICE".equals(started.getAction())) {
                service.withIntent(started).startCommand(0, 1);
                return;
            }
            Thread.sleep(100);
        }
        fail("the shadowsocks service was not started: " + screen.texts());
    }

    static void tapInDialog(Screen screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) fail("no dialog on screen: " + screen.texts());
        View button = find(dialog.getWindow().getDecorView(), text);
        if (button == null) fail("no \"" + text + "\" in the dialog");
        button.performClick();
        screen.idle();
    }

    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void waitForDialog(Screen screen, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            screen.idle();
            if (dialogTexts().contains(text)) return;
            Thread.sleep(100);
        }
        fail("no \"" + text + "\" in a dialog: " + dialogTexts() + " screen " + screen.texts());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitFor(Screen screen, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            screen.idle();
            if (screen.texts().contains(text)) return;
            Thread.sleep(100);
        }
        fail("no \"" + text + "\" on screen: " + screen.texts());
    }

    /** A SOCKS5 CONNECT through ss-local on 127.0.0.1:1080 to the backend; answers the status line. */
    String fetchThroughSsLocal(String path) throws Exception {
        try (Socket socket = new Socket(Proxy.NO_PROXY)) {
            socket.connect(new InetSocketAddress("127.0.0.1", 1080), 2000);
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out.write(new byte[]{5, 1, 0});
            in.readFully(new byte[2]);
            out.write(new byte[]{5, 1, 0, 1, 127, 0, 0, 1, (byte) (backend.port >> 8), (byte) backend.port});
            byte[] reply = new byte[10];
            in.readFully(reply);
            assertEquals("SOCKS reply", 0, reply[1]);
            out.write(("GET " + path + " HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            StringBuilder line = new StringBuilder();
            for (int c; (c = in.read()) != -1 && c != '\r'; ) line.append((char) c);
            return line.toString();
        }
    }
}
