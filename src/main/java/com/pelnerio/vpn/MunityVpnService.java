/*
 * Runs a VPN tunnel whose transport lives in a native library. A start intent with extras loads
 * libtunnel.properties into the native side, records the host and app package, and starts a worker
 * thread that runs run(). An intent without extras tears the session down instead. run resolves
 * the host and tries each address in connectToIp, which opens a protected native socket on port
 * 443, builds the tun interface in configure() and hands both to native start until the session
 * ends. State changes and errors go out as "com.pelnerio.vpn" intents through sendLocalBroadcast.
 * The fields _extras, streamSocketFD and configure are written on the calling thread and read by
 * the worker.
 */
package com.pelnerio.vpn;

import static app.core.LogUtils.log;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.caltarex.vpnnotifications.VpnNotifications;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.core.IpRange;
import app.core.IpRangeSet;
import app.core.LocalBroadcaster;
import app.core.MunityVpnServiceCompanion;
import app.core.PendingBroadcast;
import app.core.RangeIterator;
import app.core.ReceiverEntry;
import app.core.ServiceState;
import app.core.StringUtils;
import app.core.VpnLogHandler;
import app.core.VpnState;
import app.core.VpnStatus;
import app.core.VpnStatusConfigError;
import app.core.VpnStatusError;
import app.core.VpnStatusOk;
import app.core.VpnStatusRetry;
import app.core.VpnStatusSslError;

public final class MunityVpnService extends VpnService implements Runnable {

    public static final MunityVpnServiceCompanion Companion = new MunityVpnServiceCompanion();

    /**
     * Guards startForegroundWithNotification so that onCreate and onStartCommand post the
     * notification only once; removeForegroundNotification clears it.
     */
    private boolean isInForeground;

    static {
        // The native methods below are bound from this library, which is loaded once when the
        // class initializes.
        System.loadLibrary("native-client");
    }

    /**
     * Holds the extras of the most recent start intent and is null after a stop intent; getExtras
     * throws while it is null.
     */
    private Bundle _extras;

    /**
     * Receives the tun descriptor and the connected stream socket. Its returned string is null or
     * empty on a clean close; otherwise connectToIp sorts the text into a status.
     */
    private final native String start(int socket, int streamSocket);

    private final native void stop(int fd);

    private final native void setParameter(String name, String value);

    private final native int makeStreamSocket();

    /**
     * Returns null or empty on success; any other text is an error message.
     */
    private final native String connect(int socketFD, String address, int port);

    private Thread vpnThread;

    private String address = "";
    private final int port = 443;

    private final Logger logger = Logger.getLogger(MunityVpnService.class.getName());
    public static String sessionLog = "";
    private String appName = "";
    /**
     * Set when a start intent begins a session and cleared only by a stop intent, so repeated
     * start intents are ignored until the next stop.
     */
    private boolean isVpnThreadStarted;
    /**
     * Stays -1 until the first connect attempt; closeTun passes whatever value it holds to native
     * stop.
     */
    private int streamSocketFD = -1;
    /**
     * Tun interface from configure(); closeTun closes it and sets it back to null.
     */
    private ParcelFileDescriptor configure;
    static String notificationContentActivityClassName;

    private NotificationManager notificationManager;

    public final void onNativeConnected() {
        setState(VpnState.CONNECTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stored first so that getExtras works for the rest of this call and later on the worker
        // thread.
        _extras = intent != null ? intent.getExtras() : null;
        // A null intent, as on a system restart, or one with no extras means stop. The worker is
        // interrupted, the tun is closed, and the flag is cleared so the next start begins a fresh
        // session.
        if ((intent != null ? intent.getExtras() : null) == null) {
            removeForegroundNotification();
            Thread thread = vpnThread;
            if (thread != null) {
                thread.interrupt();
            }
            logger.log(Level.INFO, "STOP");
            closeTun();
            isVpnThreadStarted = false;
            return START_NOT_STICKY;
        }

        if (isVpnThreadStarted) return START_NOT_STICKY;

        startForegroundWithNotification();
        // Logger.getLogger returns the same named logger on each creation, so removing before
        // adding keeps exactly one VpnLogHandler attached.
        logger.removeHandler(VpnLogHandler.INSTANCE);
        logger.addHandler(VpnLogHandler.INSTANCE);
        vpnThread = new Thread(this);
        isVpnThreadStarted = true;
        Properties properties = new Properties();
        // Every key and value in the asset is forwarded to native setParameter before any connect.
        // An unreadable file ends the process with exit code 99.
        try (InputStream file = getApplicationContext().getAssets().open("libtunnel.properties")) {
            properties.load(file);
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "FAIL_TO_READ_CONFIG_FILE", ex);
            System.exit(99);
        }
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            setParameter(entry.getKey().toString(), entry.getValue().toString());
        }
        sessionLog = "";
        Thread thread = vpnThread;
        if ((thread != null ? thread.getState() : null) == Thread.State.TERMINATED) {
            vpnThread = new Thread(this);
        }
        try {
            // A missing "host" extra keeps the previous address. Any failure here is reported as a
            // VpnStatusError, and the method returns before the thread starts.
            address = getExtras().getString("host", address);
        } catch (Throwable th) {
            setError(new VpnStatusError("Cannot retrieve address: " + th.getMessage()));
            return START_NOT_STICKY;
        }
        appName = getExtras().getString("applicationPackageId", appName);
        Thread newThread = vpnThread;
        // Only a thread still in NEW state is started, because Thread.start throws on a thread
        // that has already run.
        if ((newThread != null ? newThread.getState() : null) == Thread.State.NEW) {
            newThread.start();
        }
        logger.log(Level.INFO, "START");
        return START_NOT_STICKY;
    }

    /**
     * stopForeground(true) drops the notification, and cancel also removes id 100254, the id used
     * by startForeground. Failures are only printed so that teardown goes on.
     */
    private void removeForegroundNotification() {
        try {
            stopForeground(true);
            isInForeground = false;
            getNotificationManager().cancel(100254);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetched lazily once; synchronized so concurrent callers see the same instance.
     */
    private synchronized NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = getSystemService(NotificationManager.class);
        }
        return notificationManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The low-importance channel is created before the first startForeground call.
        getNotificationManager().createNotificationChannel(
                new NotificationChannel(
                        "alohaVpn",
                        "VPN",
                        NotificationManager.IMPORTANCE_LOW
                )
        );
        // The foreground state is entered here and again in onStartCommand; isInForeground makes
        // the second call a no-op.
        startForegroundWithNotification();
    }

    private void startForegroundWithNotification() {
        if (isInForeground) return;

        startForeground(
                100254,
                VpnNotifications.getTunnelServiceNotificationBuilder(
                        this,
                        notificationContentActivityClassName,
                        "aloha_vpn_connecting"
                ).build()
        );
        isInForeground = true;
    }

    @Override
    public void onDestroy() {
        logger.log(Level.CONFIG, "SERVICE_DESTROYED");
        closeTun();
        // Both states are broadcast in this order, so receivers see DISABLED and then the final
        // DESTROYED.
        setState(VpnState.DISABLED);
        setState(VpnState.DESTROYED);
        removeForegroundNotification();
    }

    /**
     * Broadcasts DISCONNECTING, asks the native side to stop on the stream socket, then closes the
     * tun. An IOException from close is rethrown unchecked through sneakyThrow, and in that case
     * DISABLED is not sent. connectToIp calls this on each failure path, so it can run several
     * times; the null check makes later descriptor closes no-ops.
     */
    private void closeTun() {
        try {
            logger.log(Level.INFO, "CLOSE_TUN");
            setState(VpnState.DISCONNECTING);
            stop(streamSocketFD);
            ParcelFileDescriptor descriptor = configure;
            if (descriptor != null) {
                descriptor.close();
            }
            configure = null;
            setState(VpnState.DISABLED);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        logger.log(Level.CONFIG, "TASK_REMOVED");
        closeTun();
        removeForegroundNotification();
    }

    @Override
    public void run() {
        try {
            if (Thread.currentThread().isInterrupted()) return;
            // If resolution fails, the outer catch reports the exception message as a
            // VpnStatusError.
            InetAddress[] ips = InetAddress.getAllByName(address);
            ArrayList<String> hostAddresses = new ArrayList<>(ips.length);
            for (InetAddress ip : ips) {
                hostAddresses.add(ip.getHostAddress());
            }
            log("found ips: " + hostAddresses);
            VpnStatus lastStatus = VpnStatusOk.INSTANCE;
            // Tries the addresses in order and stops at the first VpnStatusOk. Any other status
            // moves on to the next address, and only the status of the last attempt is kept.
            // Example: with three addresses returning retry, SSL error, then retry, the retry is
            // reported. If an interrupt stops the loop before any attempt, lastStatus stays Ok and
            // no error is sent.
            for (InetAddress ip : ips) {
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
                log("try connect to: " + ip.getHostAddress());
                VpnStatus status = connectToIp(ip.getHostAddress());
                lastStatus = status;
                if (Objects.equals(status, VpnStatusOk.INSTANCE)) {
                    log("connected to: " + ip.getHostAddress());
                    break;
                }
                if (Thread.currentThread().isInterrupted()) break;
            }
            log("end loop lastStatus: " + lastStatus);
            if (!Objects.equals(lastStatus, VpnStatusOk.INSTANCE)) {
                setError(lastStatus);
            }
            // The service stops itself once the loop ends, whether or not a session ran.
            stopSelf();
            try {
                stopForeground(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            logger.log(Level.SEVERE, "ERROR", th);
            String message = th.getMessage();
            // A null exception message falls back to a generic text.
            setError(new VpnStatusError(message == null ? "Cannot connect to VPN" : message));
            stopSelf();
        }
    }

    private ParcelFileDescriptor configure() {
        ParcelFileDescriptor vpnInterface = null;
        try {
            Builder builder = new Builder();
            builder.setMtu(1460);
            // A missing "dnsAddress" makes requireNonNull throw, and the outer catch then returns
            // null.
            builder.addDnsServer(Objects.requireNonNull(getExtras().getString("dnsAddress")));
            builder.addAddress("10.20.254.254", 24);
            ArrayList<String> bypassIps = getExtras().getStringArrayList("bypassIpArray");
            if (bypassIps == null) {
                bypassIps = new ArrayList<>(0);
            }
            if (!bypassIps.isEmpty()) {
                long startTimeMs = System.currentTimeMillis();
                // Route everything except the /24 subnets of the bypass addresses
                IpRangeSet ipSet = new IpRangeSet();
                ipSet.add(new IpRange("0.0.0.0", 0));
                for (String str : bypassIps) {
                    ipSet.subtract(new IpRange(str, 24));
                }
                // Routes are added for each range left after the subtraction, taken from a copy of
                // the set.
                RangeIterator iterator = new RangeIterator(new IpRangeSet(ipSet));
                while (iterator.hasNext()) {
                    IpRange range = (IpRange) iterator.next();
                    try {
                        InetAddress from = null;
                        // getByAddress throws only for an address array of bad length; from then
                        // stays null and addRoute decides what happens.
                        try {
                            from = InetAddress.getByAddress(range.fromAddress);
                        } catch (UnknownHostException e) {
                        }
                        builder.addRoute(from, range.prefix.intValue());
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                        InetAddress from = null;
                        try {
                            from = InetAddress.getByAddress(range.fromAddress);
                        } catch (UnknownHostException e) {
                        }
                        log("Bypass disabled: Failed to add subnet: from: " + from + " prefix: " + range.prefix);
                        builder.addRoute("0.0.0.0", 0);
                    }
                }
                log("complete IPRangeSet: " + (System.currentTimeMillis() - startTimeMs));
            } else {
                builder.addRoute("0.0.0.0", 0);
                log("Bypass was empty");
            }
            // Unless the phone-wide flag is true, only the package from "applicationPackageId" is
            // routed. A failure, such as the package not being installed, is logged and setup
            // continues.
            boolean isVpnPhoneWideEnabled = getExtras().getBoolean("isVpnPhoneWideEnabled", false);
            if (!isVpnPhoneWideEnabled) {
                try {
                    builder.addAllowedApplication(appName);
                } catch (Throwable t) {
                    logger.log(Level.SEVERE, "FAIL_TO_SET_ALLOWED_APP", t);
                }
            }
            // getIdentifier returns 0 when no such string resource exists, so the literal fallback
            // name is used.
            int vpnProfileNameStringId = getApplicationContext().getResources().getIdentifier(
                    "aloha_vpn_profile_name",
                    "string",
                    getApplicationContext().getPackageName()
            );
            String vpnProfileName = vpnProfileNameStringId > 0 ? getApplicationContext().getString(vpnProfileNameStringId) : "Aloha VPN";
            builder.setSession(vpnProfileName);
            // establish returns null when the app is not prepared for VPN use. That null, or any
            // exception caught below, makes connectToIp report a VpnStatusConfigError.
            vpnInterface = builder.establish();
            if (vpnInterface != null) {
                logger.log(Level.INFO, "FD: " + vpnInterface.getFd());
            }
        } catch (Exception exc) {
            logger.log(Level.SEVERE, "TUN_SETUP_FAILED", exc);
        }
        return vpnInterface;
    }

    private VpnStatus connectToIp(String ip) {
        log("connectToIp: " + ip);
        setState(VpnState.CONNECTING);
        logger.log(Level.INFO, "CONNECT_TO: " + ip + ":" + port);
        // A new native socket is made for each address attempt. protect() keeps it out of the
        // tunnel so that traffic to the server does not loop back through the VPN.
        streamSocketFD = makeStreamSocket();
        protect(streamSocketFD);
        String connectResult = connect(streamSocketFD, ip, port);
        // A non-empty result means the connect failed. Text containing "unreachable" or "progress"
        // becomes VpnStatusRetry and other text becomes VpnStatusError. run moves on to the next
        // address either way, so the class only matters if this is the last attempt.
        if (!StringUtils.isNullOrEmpty(connectResult)) {
            log("not connected ip: " + ip);
            setState(VpnState.DISABLED);
            logger.log(Level.SEVERE, "ERROR_CONNECT_TO: " + ip + ":" + port);
            logger.log(Level.SEVERE, "CONNECT_ERROR: " + connectResult);
            closeTun();
            if (StringUtils.contains(connectResult, "unreachable", false)) {
                return new VpnStatusRetry(connectResult);
            } else if (StringUtils.contains(connectResult, "progress", false)) {
                return new VpnStatusRetry(connectResult);
            } else {
                return new VpnStatusError(connectResult, 0);
            }
        }
        log("connected: " + ip);
        logger.log(Level.INFO, "CONNECTION_ESTABLISHED");
        ParcelFileDescriptor descriptor = configure();
        // Kept in the field so that closeTun can close it later.
        configure = descriptor;
        if (descriptor == null) {
            logger.log(Level.SEVERE, "CONFIGURE_IS_NULL");
            closeTun();
            setState(VpnState.DISABLED);
            return new VpnStatusConfigError("Cannot configure VPN client");
        }
        // The returned string tells how the session ended; an empty one is a clean close and skips
        // closeTun here.
        String startResult = start(descriptor.getFd(), streamSocketFD);
        log("after start: " + startResult);

        if (StringUtils.isNullOrEmpty(startResult)) {
            logger.log(Level.INFO, "CLOSED_SUCCESSFULLY");
        } else {
            logger.log(Level.SEVERE, "CLOSED_WITH_CODE: " + startResult);
            // POLLERR, POLLINVAL, broken pipe, a stop request and "Error: 32" count as a normal
            // end and return Ok. Run then ends its loop without broadcasting an error; for
            // example, "Broken pipe" just stops the service. Text mentioning SSL becomes
            // VpnStatusSslError, and anything else becomes VpnStatusError.
            if (StringUtils.contains(startResult, "POLLERR", false)) {
                closeTun();
                return VpnStatusOk.INSTANCE;
            } else if (StringUtils.contains(startResult, "POLLINVAL", false)) {
                closeTun();
                return VpnStatusOk.INSTANCE;
            } else if (StringUtils.contains(startResult, "Broken pipe", false)) {
                closeTun();
                return VpnStatusOk.INSTANCE;
            } else if (StringUtils.contains(startResult, "stop requested", false)) {
                closeTun();
                return VpnStatusOk.INSTANCE;
            } else if (StringUtils.contains(startResult, "Error: 32", false)) {
                closeTun();
                return VpnStatusOk.INSTANCE;
            } else if (StringUtils.contains(startResult, "SSL", false)) {
                closeTun();
                return new VpnStatusSslError(startResult);
            } else {
                closeTun();
                return new VpnStatusError(startResult, 0);
            }
        }
        return VpnStatusOk.INSTANCE;
    }

    private void setError(VpnStatus status) {
        // message_type tells receivers whether to read the "error" or the "state" extra.
        Intent intent = new Intent("com.pelnerio.vpn");
        intent.putExtra("message_type", "error");
        intent.putExtra("error", status);
        sendLocalBroadcast(intent);
    }

    private void setState(ServiceState state) {
        log("setState " + state);
        Intent intent = new Intent("com.pelnerio.vpn");
        intent.putExtra("message_type", "state");
        intent.putExtra("state", state);
        sendLocalBroadcast(intent);
    }

    // Queues the intent for every registered receiver whose filter matches it
    private void sendLocalBroadcast(Intent intent) {
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(getApplicationContext());
        HashMap receivers = broadcaster.receivers;
        // The receivers map is locked while the action lists are read and entries are flagged.
        synchronized (receivers) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(broadcaster.appContext.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
            }
            // Only entries registered under this intent's action are checked; with none
            // registered, nothing is queued.
            ArrayList entries = (ArrayList) broadcaster.actions.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList<ReceiverEntry> matchedEntries = null;
                for (int i = 0; i < entries.size(); i++) {
                    ReceiverEntry entry = (ReceiverEntry) entries.get(i);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + entry.filter);
                    }
                    // The broadcasting flag skips an entry already collected in this scan. All
                    // flags are cleared after the scan, so the next send starts fresh.
                    if (entry.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = entry.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        // A non-negative result from IntentFilter.match means the filter accepts
                        // the intent.
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (matchedEntries == null) {
                                matchedEntries = new ArrayList<>();
                            }
                            matchedEntries.add(entry);
                            entry.broadcasting = true;
                        } else if (debug) {
                            String reason;
                            switch (match) {
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = "category";
                                    break;
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = "action";
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = "data";
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = "type";
                                    break;
                                default:
                                    reason = "unknown reason";
                                    break;
                            }
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }
                if (matchedEntries != null) {
                    for (int i = 0; i < matchedEntries.size(); i++) {
                        // Flags are reset before queuing so that the next send starts with every
                        // entry unflagged.
                        matchedEntries.get(i).broadcasting = false;
                    }
                    // Matched entries are queued with the intent. Message 1 is sent to the
                    // broadcaster's handler only when none is already waiting, so several sends
                    // made before it runs share one message.
                    broadcaster.pendingBroadcasts.add(new PendingBroadcast(9, intent, matchedEntries));
                    if (!broadcaster.handler.hasMessages(1)) {
                        broadcaster.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    private Bundle getExtras() {
        Bundle bundle = _extras;
        if (bundle == null) {
            // Fails loudly instead of handing back a null bundle; inside configure() this
            // exception is caught and yields a null interface.
            throw new RuntimeException("Start vpn service with null Bundle");
        }
        return bundle;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts an
        // undeclared checked exception. The cast is erased at runtime, so the original exception
        // propagates unchanged, and the return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
