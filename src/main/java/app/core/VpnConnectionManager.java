/*
 * Coordinates the VPN connection: it receives state changes and errors from the VPN client,
 * publishes the current state through a StateFlow, and keeps connect timing, pending reconnects
 * and the preference listener in step with that state. Construction pulls dependencies from the
 * service locator and singletons and starts a coroutine collecting its own state flow. Every
 * coroutine is started through AppScope.launch with this manager as owner, so it runs on the
 * background dispatcher under the manager's job. State changes are applied under the manager's
 * lock, and connect first runs the notification permission flow on the given activity.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.work.WorkManager;

import com.caltarex.component.dialog.DialogConfigurator;
import com.caltarex.component.dialog.MaterialDialog$Style;
import com.caltarex.core.preferences.Preferences$EncryptionMode;
import com.caltarex.notifications.core.permission.NotificationPermissionRequestTrigger;
import com.caltarex.resources.R;
import com.caltarex.vpnclient.VpnClientError;
import com.caltarex.vpnclient.VpnClientState;
import com.caltarex.vpnclient.VpnConsumer;
import com.caltarex.vpnclient.VpnLogService;
import com.caltarex.vpnclient.VpnProvider;
import com.caltarex.vpncore.reconnect.VpnReconnectionWorkManager;

import java.lang.ref.WeakReference;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class VpnConnectionManager implements VpnConsumer, CoroutineContextOwner {
    public final AppContext application;
    public final SettingsStore preferences;
    public final HistoryBuffer historyBuffer;
    public final IpAddressTracker ipAddressTracker;
    public final SpeedTestManager speedTestManager;
    public final AccountStore vpnStatsTracker;
    public final VpnAnalyticsManager vpnAnalyticsManager;
    public final VpnLogService logService;
    public final VpnReconnectionWorkManager reconnectionWorkManager;
    public final VpnConfigurationManager vpnConfigurationManager;
    public final UserStore dataStore;
    public final OsTaskStore osTaskStore;
    public final PermissionHelper permissionHelper;
    public final CompletableJob job;
    public final AnalyticsEventQueue analyticsEvents;

    /**
     * Set to true only in disconnect when requestedByUser is true.
     */
    public boolean disconnectRequested;
    public VpnProvider vpnProvider;
    /**
     * Wall-clock time of the latest CONNECTED state, the start point for disconnectedDurationMs.
     */
    public long connectStartTimeMs;
    /**
     * NoReconnectRequest unless setReconnectTrigger stored a PendingReconnectRequest, which the
     * next DISCONNECTED state acts on.
     */
    public ReconnectRequest connectionState;
    public boolean wasConnected;
    public String notificationActivityClassName;
    /**
     * Holds the activity a pending reconnect needs; if it has been cleared, that reconnect is
     * reported as an error instead.
     */
    public WeakReference activityRef;
    /**
     * -1 means nothing has been measured since the last CONNECTED; otherwise the length of the
     * latest session in milliseconds.
     */
    public long disconnectedDurationMs;
    private ConnectionTrigger reconnectTrigger;

    /**
     * Background dispatcher plus this manager's job, so cancelling job cancels every coroutine
     * started here.
     */
    public final CoroutineContext coroutineContext;

    public final MutableStateFlow<VpnClientState> stateFlow;

    /**
     * Conflated: each send replaces any unread value, so a reader sees only the latest.
     */
    public final Channel stateChannel;

    public final StateFlowAdapter stateFlowAdapter;

    public final Channel eventChannel;

    public final Flow connectionSettings;

    public final MutableStateFlow configFlow;
    public final ConnectionObserver connectionObserver;

    public VpnConnectionManager() {
        final AppContext application = AppContext.INSTANCE;
        // Each registered service is fetched from the service locator by its Kotlin class.
        SettingsStore settingsStore = (SettingsStore)
                ((ServiceLocator) AppScope.getContainer().root).registry.get(JvmClassMapping.kotlinClass(SettingsStore.class), null);
        HistoryBuffer historyBuffer = new HistoryBuffer(20);
        final IpAddressTracker ipAddressFetcher = IpAddressTracker.Companion.getInstance();
        final AccountStore accountStore = (AccountStore)
                ((ServiceLocator) AppScope.getContainer().root).registry.get(JvmClassMapping.kotlinClass(AccountStore.class), null);
        final AnalyticsEventQueue logService = new AnalyticsEventQueue();
        final UserStore dataStore = (UserStore)
                ((ServiceLocator) AppScope.getContainer().root).registry.get(JvmClassMapping.kotlinClass(UserStore.class), null);
        final PermissionHelper permissionHelper = new PermissionHelper();
        final SpeedTestManager speedTestManager = SpeedTestManager.instance;
        final VpnAnalyticsManager vpnAnalyticsManager = VpnAnalyticsManager.instance;
        final VpnConfigurationManager vpnConfigurationManager = VpnConfigurationManager.Companion.getInstance();
        final VpnLogService vpnLogService = (VpnLogService)
                ((ServiceLocator) AppScope.getContainer().root).registry.get(JvmClassMapping.kotlinClass(VpnLogService.class), null);
        final Context context = AppContext.context;
        // A missing application context aborts construction with
        // UninitializedPropertyAccessException before any field is assigned.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        final VpnReconnectionWorkManager reconnectionWorkManager = new VpnReconnectionWorkManager(context);
        final OsTaskStore osTaskStore = (OsTaskStore)
                ((ServiceLocator) AppScope.getContainer().root).registry.get(JvmClassMapping.kotlinClass(OsTaskStore.class), null);
        this.application = application;
        this.preferences = settingsStore;
        this.historyBuffer = historyBuffer;
        this.ipAddressTracker = ipAddressFetcher;
        this.vpnStatsTracker = accountStore;
        this.analyticsEvents = logService;
        this.dataStore = dataStore;
        this.permissionHelper = permissionHelper;
        this.speedTestManager = speedTestManager;
        this.vpnAnalyticsManager = vpnAnalyticsManager;
        this.vpnConfigurationManager = vpnConfigurationManager;
        this.logService = vpnLogService;
        this.reconnectionWorkManager = reconnectionWorkManager;
        this.osTaskStore = osTaskStore;
        this.job = JobKt.Job((Job) null);
        this.coroutineContext = CoroutineDispatchers.background.plus(job);
        this.stateFlow = (StateFlowKt.MutableStateFlow(VpnClientState.DISCONNECTED));
        this.stateChannel = (ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null));
        this.stateFlowAdapter = (new StateFlowAdapter(stateChannel, false));
        this.eventChannel = (ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null));
        new StateFlowAdapter(eventChannel, false);
        this.connectionSettings = (vpnConfigurationManager.getConfigState());
        this.configFlow = (vpnConfigurationManager.getPendingConfig());
        // Starts with the default provider and no pending reconnect.
        this.vpnProvider = (ImageLoaderProvider.DEFAULT);
        this.connectionState = (NoReconnectRequest.INSTANCE);
        this.notificationActivityClassName = ("");
        this.connectionObserver = (new ConnectionObserver(this));
        // Chains a transform over stateFlow into an operator and a dispatching callback, then
        // launches their collection in this manager's context.
        final FlowTransform stateChanges = new FlowTransform(stateFlow, 0);
        final IndexedFlowOperator stateOperator = new IndexedFlowOperator(7, stateChanges, this);
        final DispatchingCallback dispatchingCallback = new DispatchingCallback(this, 0xF);
        AppScope.launch(this, null, null, new StateCollectionTask(stateOperator, dispatchingCallback,
                        null),
                3);
        this.disconnectedDurationMs = (-1L);
    }

    /**
     * Hands the error to an ErrorReportTask coroutine, so this returns before the error is
     * handled.
     */
    @Override
    public final void onVpnError(final VpnClientError vpnClientError, final String errorMessage) {
        Intrinsics.checkNotNullParameter(vpnClientError, "error");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        AppScope.launch(this, null, null, new ErrorReportTask(this, vpnClientError, errorMessage, null),
                3);
    }

    @Override
    public final Context getContext() {
        application.getClass();
        return AppContext.requireContext();
    }

    /**
     * The whole update runs under the manager's lock, so the published state, its timing and the
     * reconnect and listener changes happen as one step. The new state is published before
     * anything else.
     */
    @Override
    public final void onVpnStateChanged(final VpnClientState vpnClientState) {
        Intrinsics.checkNotNullParameter(vpnClientState, "state");
        synchronized (this) {
            stateFlow.setValue(vpnClientState);
            if (vpnClientState == VpnClientState.CONNECTED) {
                connectStartTimeMs = (System.currentTimeMillis());
                disconnectedDurationMs = (-1L);
            } else if (vpnClientState == VpnClientState.DISCONNECTED && disconnectedDurationMs == -1L) {
                disconnectedDurationMs = System.currentTimeMillis() - connectStartTimeMs;
            }
            final ReconnectRequest connectionState = this.connectionState;
            if (vpnClientState == VpnClientState.DISCONNECTED && connectionState instanceof PendingReconnectRequest) {
                final WeakReference activityRef = this.activityRef;
                AppCompatActivity activity = null;
                if (activityRef != null) {
                    activity = (AppCompatActivity) activityRef.get();
                }
                // The activity is held weakly. If it is gone, the pending request is reported as
                // SDK_ERROR and cleared, and the listener is unregistered before the return.
                if (activity == null) {
                    onVpnError(VpnClientError.SDK_ERROR,
                            "Cannot reconnect: activity is null");
                    this.connectionState = (NoReconnectRequest.INSTANCE);
                    EncryptedPreferences.unregisterListener(this.connectionObserver);
                    return;
                } else {
                    // Starts the reconnect with the live activity and the pending request.
                    AppScope.launch(this, null, null, new ReconnectTask(this,
                            activity, connectionState, null), 3);
                }
            }
            // On connect, marks the session, cancels queued work tagged vpn_reconnection_work,
            // starts listening to preference changes and drops the config repository's cached
            // service and cache.
            if (vpnClientState == VpnClientState.CONNECTED) {
                this.wasConnected = (true);
                WorkManager.getInstance(AppContext.requireContext()).cancelAllWorkByTag("vpn_reconnection_work");
                final EncryptedPreferences instance = EncryptedPreferences.INSTANCE;
                final ConnectionObserver connectionObserver = this.connectionObserver;
                instance.getClass();
                EncryptedPreferences.registerListener(connectionObserver);
                // Requires the OsTaskStore from the registry to be a VpnConfigRepository; any
                // other type fails here with ClassCastException.
                final VpnConfigRepository vpnConfigRepository = (VpnConfigRepository) this.osTaskStore;
                // Clears under the repository's own lock, nested inside this manager's lock.
                synchronized (vpnConfigRepository) {
                    vpnConfigRepository.cachedService = null;
                    vpnConfigRepository.cache.clear();
                }
                AppScope.launch(this, null, null, new ConnectedTask(this, null), 3);
            }
            // So the preference listener is registered only from a CONNECTED until the next
            // DISCONNECTED.
            if (vpnClientState == VpnClientState.DISCONNECTED) {
                final EncryptedPreferences instance2 = EncryptedPreferences.INSTANCE;
                final ConnectionObserver connectionObserver2 = this.connectionObserver;
                instance2.getClass();
                EncryptedPreferences.unregisterListener(connectionObserver2);
            }
        }
    }

    /**
     * Acts only when the state is DESTROYED, and then resets the provider to the default while the
     * job is still active.
     */
    public final void clearIfDestroyed() {
        final Object value = this.stateFlow.getValue();
        final VpnClientState destroyed = VpnClientState.DESTROYED;
        if (value != destroyed) {
            return;
        }
        final String s = this.notificationActivityClassName;
        Intrinsics.checkNotNullParameter(s, "notificationContentActivityClassName");
        final CompletableJob job = this.job;
        // kotlinx keeps the job state internal; a job that is not new-lazy is empty or
        // incomplete-and-active exactly when it is active.
        if (job.isActive()) {
            this.vpnProvider = (ImageLoaderProvider.DEFAULT);
        }
        this.notificationActivityClassName = (s);
    }

    /**
     * Settles the POST_NOTIFICATIONS permission before the callback runs. Below API 33, or with
     * the permission already granted, the callback gets true at once; a one-time trigger that was
     * already used gets false. Otherwise the system is asked, either directly or after a rationale
     * dialog.
     */
    public final void requestNotificationPermission(final AppCompatActivity appCompatActivity,
            final String activityClassName) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        final NotificationPermissionRequestTrigger trigger = NotificationPermissionRequestTrigger.VPN;
        final NotificationPermissionCallback callback = new NotificationPermissionCallback(
                this, appCompatActivity, activityClassName);
        final PermissionHelper permissionHelper = this.permissionHelper;
        permissionHelper.getClass();
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        final int sdk_INT = Build.VERSION.SDK_INT;
        if (sdk_INT >= 33) {
            final Context appContext = AppContext.context;
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(appContext.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                boolean b = true;
                if (trigger.isOneTimeRequest()) {
                    // Reads the per-trigger flag unencrypted with a default of false, so a trigger
                    // never used before goes ahead.
                    final String string = "notificationTriggerUsed_" + ((Enum) trigger).name();
                    final boolean false1 = false;
                    final EncryptedPreferences preferences = (EncryptedPreferences) permissionHelper.preferences;
                    final Preferences$EncryptionMode encryption_DISABLED = Preferences$EncryptionMode.ENCRYPTION_DISABLED;
                    preferences.getClass();
                    b = true ^ EncryptedPreferences.getBoolean(encryption_DISABLED,
                            string, false1);
                    if (!b) {
                        callback.invoke(false);
                        return;
                    }
                }
                final StringProvider strings = (StringProvider) permissionHelper.stringProvider;
                final String permissionRequestTitle = trigger.getPermissionRequestTitle(strings);
                final String rationaleMessage = trigger.getRationaleMessage(strings);
                final String deniedPermissionMessage = trigger.getDeniedPermissionMessage(strings);
                final boolean skipInitialRationaleDialog = trigger.getSkipInitialRationaleDialog();
                // Both actions share the helper, trigger and callback and differ only in their
                // mode argument.
                final PermissionResultAction grantedAction = new PermissionResultAction(permissionHelper, trigger, callback, 0);
                final PermissionResultAction resultAction = new PermissionResultAction(permissionHelper, trigger, callback, 1);
                Intrinsics.checkNotNullParameter(permissionRequestTitle, "dialogTitle");
                Intrinsics.checkNotNullParameter(rationaleMessage, "rationaleMessage");
                if (sdk_INT < 33) {
                    grantedAction.invoke();
                    return;
                }
                ResultCallbackAdapter callbackAdapter = new ResultCallbackAdapter(resultAction, 2);

                final String[] array = {"android.permission.POST_NOTIFICATIONS"};

                final String s2 = array[0];
                // Checks again against the activity's context; if granted, grantedAction runs and
                // no request is made.
                boolean b2 = ContextCompat.checkSelfPermission(appCompatActivity.getApplicationContext(),
                        s2) == 0;
                if (b2) {
                    grantedAction.invoke();
                    return;
                }
                final PermissionRequester requester = new PermissionRequester(array, appCompatActivity,
                        appCompatActivity, callbackAdapter, grantedAction, deniedPermissionMessage,
                        permissionRequestTitle);
                if (skipInitialRationaleDialog) {
                    requester.requestPermission();
                    return;
                }
                // One DismissFlag is shared by the proceed, cancel and dismiss actions of the
                // rationale dialog.
                final DismissFlag dismissFlag = new DismissFlag();
                final DialogConfigurator dialog = new DialogConfigurator(
                        appCompatActivity, MaterialDialog$Style.ACCENT);

                DialogConfigurator.setTitle$default(dialog, null, permissionRequestTitle, 1);
                DialogConfigurator.setMessage$default(dialog, null, rationaleMessage, null, 5);
                DialogConfigurator.setPositiveButton$default(dialog,
                        R.string.action_proceed, null, new RationaleDialogAction(dismissFlag, requester, 0),
                        2);
                DialogConfigurator.setNegativeButton$default(dialog,
                        R.string.action_cancel, new RationaleDialogAction(dismissFlag, requester, 1),
                        2);

                final RationaleDialogAction onDismissListener = new RationaleDialogAction(dismissFlag, requester, 2);
                dialog.dismissListeners.add(onDismissListener);
                // Binds the dialog to the activity's lifecycle before showing it under the tag
                // PermissionRationale.
                DialogConfigurator.bindToLifecycle(dialog, appCompatActivity);
                dialog.show("PermissionRationale");
                return;
            }
        }
        // Reached below API 33 or when the permission is already granted.
        callback.invoke(true);
    }

    /** The server store the connect reads its server from. */
    public final ServerStore getServerSelector() {
        return ServerStore.Companion.get();
    }

    /** Brings the manager back to a usable provider before it is used again. */
    public final void prepare() {
        clearIfDestroyed();
    }

    /**
     * DISCONNECTED until the first onVpnStateChanged.
     */
    public final StateFlow<VpnClientState> getState() {
        return stateFlow;
    }

    public final WeakReference getActivityReference() {
        return activityRef;
    }

    public final void setActivityReference(final WeakReference activityReference) {
        this.activityRef = activityReference;
    }

    public final ConnectionTrigger getReconnectTrigger() {
        return reconnectTrigger;
    }

    /** A reconnect that waits for the next disconnect (for example after a server change). */
    public final void setReconnectTrigger(final ConnectionTrigger trigger) {
        // A non-null trigger arms a reconnect for the next DISCONNECTED in onVpnStateChanged; null
        // disarms it.
        this.reconnectTrigger = trigger;
        this.connectionState = trigger != null ? new PendingReconnectRequest() : NoReconnectRequest.INSTANCE;
    }

    /** What starts a connection; the manager itself, with the main screen's connect. */
    public final VpnConnectionManager getConnector() {
        return this;
    }

    /** The main screen's connect: settles the notification permission, then connects. */
    public final void connect(final AppCompatActivity activity, final String source) {
        // Only starts the permission flow; its outcome goes to the NotificationPermissionCallback
        // built from this activity and source.
        requestNotificationPermission(activity, source);
    }

    public final boolean isVpnConnected() {
        // True only while the latest published state is CONNECTED.
        return stateFlow.getValue() == VpnClientState.CONNECTED;
    }

    /**
     * Runs clearIfDestroyed first, so a destroyed manager with an active job disconnects through
     * the default provider. A user request also sets disconnectRequested and sends an analytics
     * event; the provider is asked to disconnect in every case.
     */
    public final void disconnect(final boolean requestedByUser) {
        clearIfDestroyed();
        if (requestedByUser) {
            this.disconnectRequested = (true);
            final AnalyticsTracker tracker = this.vpnAnalyticsManager.tracker;
            tracker.getClass();
            tracker.analytics.send(new VpnNotifier(18), false);
        }
        vpnProvider.disconnect();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
