package com.caltarex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.caltarex.vpncore.reconnect.VpnReconnectionWorker;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.tun.ShadowVpnServiceBuilder;

/** J7: a tunnel that drops without the user asking posts "VPN disconnected" and reconnects through WorkManager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class ReconnectTest {
    private TunnelHost host;
    private Screen screen;

    @Before
    public void startBackend() throws Exception {
        host = new TunnelHost();
    }

    @After
    public void stopAll() throws Exception {
        // the user ends the connection: a service torn down under it would be a drop, and its reconnection
        // work would run in the next test (WorkManager outlives a test in this JVM)
        if (screen != null && screen.texts().contains("Disconnect")) {
            screen.tap("Disconnect");
            await(() -> host.backend.engine.openTunnels() == 0 && screen.texts().contains("Disconnected"));
        }
        host.stop();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        host.await(screen, condition);
    }

    /** The "VPN disconnected" notification on show, or null. */
    private static Notification disconnectedNotification() {
        Application app = RuntimeEnvironment.getApplication();
        String text = app.getString(app.getResources().getIdentifier("notification_message_vpn_disconnected", "string", app.getPackageName()));
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (text.contentEquals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) return notification;
        }
        return null;
    }

    /** The unique reconnection work of this process run (WorkManager enqueues on its own thread). */
    private static List<WorkInfo> reconnectionWork() {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork("scheduleVpnReconnection-" + VpnReconnectionWorker.Companion.getRuntimeKey()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<UUID> ids(List<WorkInfo> work) {
        return work.stream().map(WorkInfo::getId).collect(Collectors.toList());
    }

    private void connect() throws Exception {
        // A phone's package manager names the app's default process after the package (Robolectric leaves it null),
        // and WorkManager runs work only in the default process.
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        screen = TunnelHost.launchConsented();
        screen.tap("Connect");
        await(() -> screen.texts().contains("Connected"));
    }

    /** The phone loses its network, as the callbacks of the connectivity service tell. */
    private static void offline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onLost(network);
    }

    /** The phone is back on its Wi-Fi. */
    private static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Screen.onWifi();
        Network network = connectivity.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network));
        }
    }

    @Test
    public void dropPostsNotificationAndWorkerReconnects() throws Exception {
        connect();
        // the phone's network goes and takes the tunnel with it
        offline();
        host.backend.engine.dropTunnels();
        await(() -> disconnectedNotification() != null);
        Notification notification = disconnectedNotification();
        await(() -> reconnectionWork().size() == 1 && reconnectionWork().get(0).getState() == WorkInfo.State.ENQUEUED);
        // the worker runs once the network is back and connects again through the live activity
        online();
        await(() -> screen.texts().contains("Connected") && host.backend.engine.openTunnels() == 1);
        await(() -> disconnectedNotification() == null);
        // tapping the notification opens the main screen
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VpnMainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void userDisconnectPostsNothingAndTheNextConnectWatchesForDropsAgain() throws Exception {
        connect();
        // WorkManager outlives a test in this JVM: the work of an earlier test may be listed
        List<WorkInfo> before = reconnectionWork();
        screen.tap("Disconnect");
        await(() -> screen.texts().contains("Disconnected") && host.backend.engine.openTunnels() == 0);
        assertNull(disconnectedNotification());
        assertEquals(ids(before), ids(reconnectionWork()));
        // a new connect, a moment later on the phone's clock (the button lets through one tap per 600 ms),
        // forgets the user's disconnect: its drop is a drop again (new reconnection work)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.tap("Connect");
        await(() -> screen.texts().contains("Connected") && host.backend.engine.openTunnels() == 1);
        host.backend.engine.dropTunnels();
        await(() -> !reconnectionWork().isEmpty() && !ids(before).contains(reconnectionWork().get(0).getId()));
        await(() -> screen.texts().contains("Connected"));
    }
}
