package com.github.shadowsocks.bg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import app.core.ServiceState;
import com.github.shadowsocks.SsLocal;
import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the shadowsocks library's bg.VpnService. Bound with the action
 * com.github.shadowsocks.SERVICE it hands out the IShadowsocksService binder; started with the
 * provider's intent (host, port) it checks the server, runs the ss-local stand-in (SOCKS5 relay
 * on 127.0.0.1:1080) and reports Connecting/Connected (or Stopped with the error) to the
 * registered callbacks; the broadcast com.github.shadowsocks.CLOSE stops it (Stopping, Stopped).
 * No tun device: while Connected, the process's default ProxySelector stands in for the tun's
 * routes and sends every socket of the app through ss-local (SOCKS5); stopping restores it.
 */
public class VpnService extends android.net.VpnService {
    public static final String ACTION_SERVICE = "com.github.shadowsocks.SERVICE";
    public static final String ACTION_CLOSE = "com.github.shadowsocks.CLOSE";
    static final int LOCAL_PORT = 1080;

    private final List<IShadowsocksServiceCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SsLocal ssLocal;
    private ProxySelector routesBefore;
    private boolean closeRegistered;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopRunner(null);
        }
    };

    private final IShadowsocksService.Stub binder = new IShadowsocksService.Stub() {
        @Override
        public void registerCallback(IShadowsocksServiceCallback cb) {
            callbacks.add(cb);
        }

        @Override
        public void unregisterCallback(IShadowsocksServiceCallback cb) {
            callbacks.remove(cb);
        }

        /** The stand-in sends no traffic updates, so there is no listening to stop. */
        @Override
        public void removeListener(IShadowsocksServiceCallback cb) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return ACTION_SERVICE.equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopRunner(null);
            return START_NOT_STICKY;
        }
        if (!closeRegistered) {
            registerReceiver(closeReceiver, new IntentFilter(ACTION_CLOSE), Context.RECEIVER_NOT_EXPORTED);
            closeRegistered = true;
        }
        String host = intent.getStringExtra("host");
        int port = intent.getIntExtra("port", 0);
        changeState(ServiceState.Connecting, null);
        new Thread(() -> {
            try {
                SsLocal.checkServer(host, port);
                ssLocal = SsLocal.start("127.0.0.1", LOCAL_PORT).runInBackground();
                routeThrough(ssLocal.port());
                handler.post(() -> changeState(ServiceState.Connected, null));
            } catch (IOException | RuntimeException e) {
                handler.post(() -> stopRunner(String.valueOf(e.getMessage())));
            }
        }, "ss-start").start();
        return START_NOT_STICKY;
    }

    private void stopRunner(String msg) {
        changeState(ServiceState.Stopping, null);
        if (routesBefore != null) {
            ProxySelector.setDefault(routesBefore);
            routesBefore = null;
        }
        if (ssLocal != null) {
            try {
                ssLocal.close();
            } catch (IOException ignored) {
            }
            ssLocal = null;
        }
        if (closeRegistered) {
            unregisterReceiver(closeReceiver);
            closeRegistered = false;
        }
        changeState(ServiceState.Stopped, msg);
        stopSelf();
    }

    /** The tun's routes: every socket of the process goes through the SOCKS5 relay on port. */
    private synchronized void routeThrough(int port) {
        routesBefore = ProxySelector.getDefault();
        List<Proxy> socks = Collections.singletonList(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", port)));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return socks;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    private void changeState(ServiceState s, String msg) {
        for (IShadowsocksServiceCallback cb : callbacks) {
            cb.stateChanged(s.ordinal(), null, msg);
        }
    }
}
