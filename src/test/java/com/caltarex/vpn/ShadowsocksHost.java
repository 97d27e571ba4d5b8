package com.caltarex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.VpnConfigurationLoader;
import app.core.VpnConfigurationManager;
import com.caltarex.vpncore.data.VpnClientConfiguration;
import com.github.shadowsocks.bg.VpnService;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
 * What the shadowsocks tests share: the local backend with its check domain, the configuration of
 * the shadowsocks region (vpn_config_de.json), the bound shadowsocks service as the device runs it,
 * the dialogs, and a fetch through ss-local.
 */
final class ShadowsocksHost {
    final LocalBackend backend = new LocalBackend();
    /** How many connection checks reached the backend. */
    final AtomicInteger checks = new AtomicInteger();
    /** While set, the check domain answers 503 (the check fails). */
    final AtomicBoolean checkDown = new AtomicBoolean();
    private final Locale locale = Locale.getDefault();
    private VpnClientConfiguration configBefore;
    private ServiceController<VpnService> service;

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
        // The app picks vpn_config_<region>.json by the device's region.
        Locale.setDefault(Locale.GERMANY);
        useConfigOfRegion();
        // The user allowed the app's notifications before (connect asks for them first).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    void tearDown() {
        if (service != null) service.destroy();
        if (configBefore != null) VpnConfigurationManager.Companion.getInstance().getConfigState().setValue(configBefore);
        Locale.setDefault(locale);
        backend.stop();
        // Robolectric starts the Application (and Koin) again for each test in this JVM.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The app's config manager may outlive a test in this JVM: give it the config the loader now reads. */
    private void useConfigOfRegion() {
        Application app = RuntimeEnvironment.getApplication();
        VpnClientConfiguration config = new VpnConfigurationLoader(app).getConfiguration();
        assertEquals("shadowsocks", config.getVpnProvider());
        configBefore = VpnConfigurationManager.Companion.getInstance().getConfigState().getValue();
        VpnConfigurationManager.Companion.getInstance().getConfigState().setValue(config);
    }

    /** The device runs the bound service in the app's process: the binder handed out is the service's own. */
    void offerShadowsocksService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, VpnService.class).setAction("com.github.shadowsocks.SERVICE");
        service = Robolectric.buildService(VpnService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnService.class), service.get().onBind(bind));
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
