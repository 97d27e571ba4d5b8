/*
 * Hosts the main screen. It shows LogoDialog, applies the theme, inflates the navigation host, and
 * wires long-lived coroutines to app-wide singletons. On a fresh launch it marks the startup time,
 * restarts the shared VpnEvents collectors and launches profile user sync. On every creation it
 * collects the connection manager's state and login requests, builds the snackbar controller,
 * listens for destination changes and records the build version. onResume hands the connection
 * manager a weak reference to this activity. onDestroy tears down the snackbar controller and,
 * when finishing, releases the VPN holder and cancels the events job.
 */
package com.caltarex.vpn;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;

import dialog.maker.LogoDialog;

import java.lang.ref.WeakReference;

import app.core.ActivityThemer;
import app.core.AnalyticsTracker;
import app.core.AppContext;
import app.core.AppScope;
import app.core.AppUpdatePreferences;
import app.core.BillingController;
import app.core.CollectorCoroutine;
import app.core.ConnectionSnapshotCollector;
import app.core.ConnectionStats;
import app.core.ConnectionStatsCollector;
import kotlin.coroutines.CoroutineContext;
import app.core.CoroutineContextOwner;
import app.core.CoroutineUtils;
import app.core.DecorViewListener;
import app.core.DestinationChangedListener;
import app.core.DispatchingCallback;
import app.core.EmptyMarker;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.Flows;
import app.core.FlowWrapper;
import app.core.HistoryBuffer;
import app.core.ImageLoaderProvider;
import kotlinx.coroutines.Job;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleCoroutineScope;
import app.core.LoginRequests;
import app.core.MigrationEvent;
import app.core.NetworkAvailableCallback;
import app.core.PackageQueries;
import app.core.PlayServicesChecker;
import app.core.PreferenceDelegate;
import app.core.ProfileStateCollector;
import app.core.ProfileManager;
import app.core.ProfileUserSyncCoroutine;
import app.core.PurchaseHistory;
import app.core.ResourceDrawables;
import app.core.ScopeHolder;
import app.core.ServiceLocator;
import app.core.StartupTimer;
import app.core.StateCollectorCoroutine;
import app.core.StateFlowAdapter;
import app.core.SubscriptionStateCollector;
import app.core.SubscriptionStatusCoroutine;
import app.core.VpnConnectionManager;
import app.core.VpnEventCallback;
import app.core.VpnEvents;
import app.core.VpnEventsHolder;
import app.core.VpnHolder;
import app.core.VpnNotifier;
import app.core.ViewCompatHelper;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlin.jvm.internal.Intrinsics;

public final class VpnMainActivity extends AppCompatActivity implements CoroutineContextOwner, EmptyMarker {
    public static final int INITIAL_STATE = 0;
    public final AppUpdatePreferences settings;
    public final AnalyticsTracker initialEvents;
    public final AnalyticsTracker migrationEvents;
    /**
     * Looked up in AppScope's ServiceLocator registry by the ConnectionStats class key during
     * construction, so AppScope must be set up before any instance is created.
     */
    public final ConnectionStats vpnController;
    public final AnalyticsTracker notificationEvents;
    /**
     * Assigned in onCreate from the richSnackbarContainer view.
     */
    public FrameLayout snackbarContainer;
    /**
     * Created in onCreate around snackbarContainer and set back to null in onDestroy, so it is
     * null outside that window.
     */
    public BillingController snackbarController;

    public VpnMainActivity() {
        this.settings = AppUpdatePreferences.INSTANCE;
        this.initialEvents = new AnalyticsTracker(0);
        this.migrationEvents = new AnalyticsTracker(1);
        this.vpnController = (ConnectionStats) ((ServiceLocator) AppScope.getInstance().locator).registry.get(JvmClassMapping.keyOf(ConnectionStats.class), null);
        this.notificationEvents = new AnalyticsTracker(6);
    }

    @Override // CoroutineContextOwner
    public final CoroutineContext getCoroutineContext() {
        // Borrows the lifecycle scope's context, so coroutines launched with this activity as
        // their scope follow its lifecycle.
        return ResourceDrawables.lifecycleScope(this).getCoroutineContext();
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        // LogoDialog and the theme are applied before super.onCreate, so they are in place before
        // fragments are restored and before setContentView inflates the layout.
        LogoDialog.show(this);
        ActivityThemer.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_vpn_main);
        // A null bundle means a fresh launch rather than a recreation. The app-wide setup below
        // runs only then, so a rotation does not restart the shared collectors or the sync.
        if (bundle == null) {
            StartupTimer startupTimer = StartupTimer.INSTANCE;
            StartupTimer.markStart(System.currentTimeMillis());
            String name = VpnMainActivity.class.getName();
            VpnConnectionManager manager = VpnHolder.getManager();
            manager.getClass();
            Job jobState = manager.job;
            // The pending action is set only while the manager's job is still active.
            if (jobState.isActive()) {
                manager.vpnProvider = ImageLoaderProvider.DEFAULT;
            }
            // The class name is recorded whether or not the job was active.
            manager.notificationActivityClassName = name;
            VpnEventsHolder.Companion.getClass();
            VpnEvents vpnEvents = VpnEventsHolder.events;
            // The events job is cancelled before the four collectors below are launched on
            // vpnEvents.
            Flows.cancel(vpnEvents.eventsJob);
            BillingController billingController = vpnEvents.billingController;
            // Each collector pairs a flow with a VpnEventCallback tagged 0 to 3 in launch order,
            // and each is launched with vpnEvents as its scope.
            AppScope.launch(vpnEvents, null, null, new ProfileStateCollector((MutableSharedFlow) billingController.getPurchasesFlow(), new VpnEventCallback(vpnEvents, 0), null), 3);
            AppScope.launch(vpnEvents, null, null, new SubscriptionStateCollector((MutableSharedFlow) billingController.getPurchaseUpdateFlow(), new VpnEventCallback(vpnEvents, 1), null), 3);
            vpnEvents.dispatcher.getClass();
            AppScope.launch(vpnEvents, null, null, new ConnectionStatsCollector(new FlowWrapper(StartupTimer.timerState, vpnEvents, 0), new VpnEventCallback(vpnEvents, 2), null), 3);
            AppScope.launch(vpnEvents, null, null, new ConnectionSnapshotCollector(new FlowWrapper(vpnEvents.statsFlow, vpnEvents, 1), new VpnEventCallback(vpnEvents, 3), null), 3);
            vpnEvents.preferences.getClass();
            // When Play Services is unavailable, subscription status is read from PurchaseHistory
            // at once. Otherwise the work waits until the network is available.
            if (!PlayServicesChecker.isAvailable()) {
                AppScope.launch(vpnEvents, null, null, new SubscriptionStatusCoroutine(vpnEvents, PurchaseHistory.INSTANCE, null), 3);
            } else {
                CoroutineUtils.runWhenNetworkAvailable(vpnEvents, vpnEvents.networkStatus, new NetworkAvailableCallback(vpnEvents, 1));
            }
            ScopeHolder.Companion.getClass();
            // The profile sync coroutine runs on the ProfileManager held by ScopeHolder.instance,
            // using that manager as its own scope.
            ProfileManager profileUserSync = ((ScopeHolder) ScopeHolder.instance.getValue()).channel;
            profileUserSync.getClass();
            AppScope.launch(profileUserSync, null, null, new ProfileUserSyncCoroutine(profileUserSync, null), 3);
        }
        // Unlike the block above, the state and login-request collectors run on every creation
        // because they live in this activity's lifecycle scope.
        StateFlowAdapter stateFlow = VpnHolder.getManager().stateFlowAdapter;
        AppScope.launch(this, null, null, new StateCollectorCoroutine(stateFlow, new DispatchingCallback(this, 14), null), 3);
        LoginRequests.Companion.getClass();
        MutableSharedFlow loginRequests = LoginRequests.requests;
        LifecycleCoroutineScope lifecycleScope = ResourceDrawables.lifecycleScope(this);
        AppScope.launch(lifecycleScope, null, null, new CollectorCoroutine(loginRequests, new LoginSuccessHandler(this), null), 3);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.richSnackbarContainer);
        this.snackbarContainer = frameLayout;
        // If the layout lacks richSnackbarContainer, an uninitialized-property exception is thrown
        // and onCreate stops before the controller is built.
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarContainer");
            throw null;
        }
        this.snackbarController = new BillingController(frameLayout);
        NavController navController = PackageQueries.findNavController(((FragmentContainerView) findViewById(R.id.navigationController)).getFragment());
        DestinationChangedListener destinationChangedListener = new DestinationChangedListener(this);
        navController.addOnDestinationChangedListener(destinationChangedListener);
        // The screen event differs depending on whether the activity is being recreated (non-null
        // bundle) or freshly started.
        Object screenEvent = bundle != null ? new AppContext(25) : new ImageLoaderProvider(25);
        AnalyticsTracker analyticsTracker = this.initialEvents;
        analyticsTracker.getClass();
        analyticsTracker.analytics.send(new HistoryBuffer(screenEvent, 11), false);
        AppUpdatePreferences appUpdatePreferences = this.settings;
        KProperty[] kPropertyArr = AppUpdatePreferences.properties;
        // A stored code of 0 is treated as no previous record. The current code 226042 and name
        // "2.4.2" are then written with no migration event.
        int intValue = ((Number) AppUpdatePreferences.latestBuildVersionCodePref.getValue(appUpdatePreferences, kPropertyArr[3])).intValue();
        ConnectionStats connectionStats = this.vpnController;
        if (intValue == 0) {
            connectionStats.getClass();
            Object storageCleaner = 226042;
            PreferenceDelegate preferenceDelegate = AppUpdatePreferences.latestBuildVersionCodePref;
            KProperty[] kPropertyArr2 = AppUpdatePreferences.properties;
            preferenceDelegate.setValue(appUpdatePreferences, kPropertyArr2[3], storageCleaner);
            AppUpdatePreferences.latestBuildVersionNamePref.setValue(appUpdatePreferences, kPropertyArr2[4], "2.4.2");
        } else {
            connectionStats.getClass();
            // A different nonzero code writes the current values and reports the change. For
            // example, a stored 226000 becomes 226042 and sends MigrationEvent(oldName, 0,
            // 226000). An equal code writes nothing.
            if (intValue != 226042) {
                PreferenceDelegate preferenceDelegate2 = AppUpdatePreferences.latestBuildVersionNamePref;
                KProperty[] kPropertyArr3 = AppUpdatePreferences.properties;
                // Read before the writes below, so the event carries the previous name rather than
                // "2.4.2".
                String str2 = (String) preferenceDelegate2.getValue(appUpdatePreferences, kPropertyArr3[4]);
                Object storageCleaner2 = 226042;
                AppUpdatePreferences.latestBuildVersionCodePref.setValue(appUpdatePreferences, kPropertyArr3[3], storageCleaner2);
                AppUpdatePreferences.latestBuildVersionNamePref.setValue(appUpdatePreferences, kPropertyArr3[4], "2.4.2");
                this.migrationEvents.getClass();
                this.migrationEvents.analytics.send(new MigrationEvent(str2, 0, intValue), false);
            }
        }
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        ViewCompatHelper.setInsetsListener(decorView, new DecorViewListener(6, this, decorView));
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        BillingController billingController = this.snackbarController;
        // The controller is null if onCreate never built it. Otherwise its snackbar is hidden and
        // its job and channel are cancelled before the reference is dropped.
        if (billingController != null) {
            billingController.hideSnackbar(false);
            Flows.cancel((Job) billingController.getLogger());
            Object obj = billingController.getPurchaseUpdateFlow();
            if (((ReceiveChannel) obj) != null) {
                Flows.cancel((ReceiveChannel) obj);
            }
        }
        this.snackbarController = null;
        // Only a finishing activity releases the VPN holder and cancels the events job. A destroy
        // for a configuration change keeps them, which matches onCreate restarting them only on a
        // fresh launch.
        if (isFinishing()) {
            VpnHolder.release();
            VpnEventsHolder.Companion.getClass();
            Flows.cancel(VpnEventsHolder.events.eventsJob);
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        BaseBundle extras = intent.getExtras();
        // A missing extras bundle or intent_source key counts as no match. Only a vpn_notification
        // source sends the notification event.
        if (Intrinsics.areEqual(extras != null ? extras.getString("intent_source") : null, "vpn_notification")) {
            this.notificationEvents.getClass();
            this.notificationEvents.analytics.send(new VpnNotifier(19), false);
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onResume() {
        super.onResume();
        VpnConnectionManager manager = VpnHolder.getManager();
        manager.getClass();
        // The reference is replaced on each resume. Because it is weak, the manager does not keep
        // a destroyed activity alive.
        manager.activityRef = new WeakReference(this);
    }
}
