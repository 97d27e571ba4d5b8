/*
 * Drives the tunnel service through Robolectric with a start intent and checks the states and
 * errors it sends over LocalBroadcaster. Before each test a receiver sorts those broadcasts into
 * the states and errors lists by their message_type extra. start builds the intent and runs create
 * and startCommand, and await polls while idling the main looper so that queued broadcasts get
 * delivered. The first test runs a backend on port 18080, pushes bytes through the shadowed tun
 * device and reads the settings recorded by the builder shadow. The second test runs with no
 * backend and expects an error and a DISABLED state.
 */
package com.pelnerio.vpn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import app.core.LocalBroadcaster;
import app.core.VpnState;
import app.core.VpnStatusError;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import stubs.server.LocalBackend;
import stubs.tun.ShadowVpnServiceBuilder;
import stubs.tun.TunDevice;

/** The tunnel service of the connect job: start intent → engine → local broadcast of its state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowVpnServiceBuilder.class)
public class MunityVpnServiceTest {
    /**
     * Not started here: connectsMovesBytesAndStopsOnRequest starts it, and
     * refusedServerReportsAnError leaves the port with no listener.
     */
    private final LocalBackend backend = new LocalBackend(18080);
    private final List<Object> states = new ArrayList<>();
    private final List<Object> errors = new ArrayList<>();
    private ServiceController<MunityVpnService> service;

    @Before
    public void listen() {
        Context context = RuntimeEnvironment.getApplication();
        LocalBroadcaster.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Any broadcast whose message_type is not "state", even one that lacks the extra,
                // lands in errors.
                if ("state".equals(intent.getStringExtra("message_type"))) states.add(intent.getSerializableExtra("state"));
                else errors.add(intent.getSerializableExtra("error"));
            }
        }, new IntentFilter("com.pelnerio.vpn"));
    }

    @After
    public void stopAll() {
        // Null when a test fails before start, so only a service that was built gets destroyed.
        if (service != null) service.destroy();
        backend.stop();
    }

    private void start(String... bypass) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MunityVpnService.class);
        intent.putExtra("host", "127.0.0.1");
        intent.putExtra("applicationPackageId", "com.caltarex.vpn");
        intent.putExtra("dnsAddress", "10.20.254.1");
        intent.putExtra("isVpnPhoneWideEnabled", false);
        intent.putStringArrayListExtra("bypassIpArray", new ArrayList<>(Arrays.asList(bypass)));
        // Flags 0 and start id 1; the stop command later reuses this controller with start id 2.
        service = Robolectric.buildService(MunityVpnService.class, intent).create().startCommand(0, 1);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s, and idling the main looper delivers the
        // broadcasts posted to it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a timeout fails here and not in the caller's later asserts.
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void connectsMovesBytesAndStopsOnRequest() throws Exception {
        backend.start();
        start("203.0.113.7");
        await(() -> states.contains(VpnState.CONNECTED));
        // the tunnel carries bytes both ways between the tun device and the server
        TunDevice tun = TunDevice.current;
        tun.send("ping".getBytes());
        assertArrayEquals("ping".getBytes(), tun.receive(5000));
        // only this app goes through the tunnel, and the bypass address's /24 is routed around it
        assertEquals(List.of("com.caltarex.vpn"), ShadowVpnServiceBuilder.allowedApplications);
        List<String> routes = ShadowVpnServiceBuilder.routes;
        assertTrue(routes.toString(), routes.contains("203.0.112.0/24") && routes.contains("203.0.114.0/23"));
        assertTrue(routes.stream().noneMatch(r -> r.startsWith("203.0.113.")));
        // a start without extras is the stop command
        service.withIntent(new Intent()).startCommand(0, 2);
        await(() -> states.contains(VpnState.DISABLED));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void refusedServerReportsAnError() throws Exception {
        start();
        await(() -> !errors.isEmpty());
        assertTrue(errors.get(0) instanceof VpnStatusError);
        assertTrue(states.contains(VpnState.DISABLED));
    }
}
