/*
 * Hosts the app's navigation and ties app-wide services to its lifecycle. It injects dependencies,
 * starts country loading, observes the VPN SDK's state and error LiveData, and refreshes billing
 * products on creation and on each resume. Incoming intents are handled both at creation and
 * through onNewIntent. Push extras cancel the push notification and can open a URL screen, and
 * custom schemes open the terms or privacy screens. onDestroy tears down the product manager's
 * coroutine job and billing connection, the Rx disposables and the VPN SDK.
 */
package com.caltarex.vpn.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import analytics.VpnLogger
import analytics.WelcomeScreenLogger
import billing.ProductsManager
import com.caltarex.vpn.R
import com.caltarex.vpn.data.NavigationAction
import com.caltarex.vpnsdk.AlohaVpn
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import extensions.getColorCompat
import extensions.navigateSafe
import helpers.PendingRequests
import injection.FragmentInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import models.PendingRequest
import navigation.OpenPrivacyAction
import navigation.OpenPushAction
import navigation.OpenTermsAction
import push.PushType
import ui.BaseActivity
import ui.VpnObserver
import viewmodel.MainViewModel

class MainActivity : BaseActivity() {

    @Inject
    lateinit var welcomeScreenLogger: WelcomeScreenLogger
    @Inject
    lateinit var vpnLogger: VpnLogger

    @Inject
    lateinit var mainViewModel: MainViewModel
    /**
     * Request cancelled through PendingRequests in onPause and then set to null, so onPause does
     * not cancel the same request twice.
     */
    var pendingCallback: PendingRequest? = null

    val disposables = CompositeDisposable()
    @Inject
    lateinit var productsManager: ProductsManager

    override fun getRootView(): View = findViewById<ConstraintLayout>(R.id.rootLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.navigationBarColor = resources.getColorCompat(R.color.backgroundDarkBlue)

        // Injection must come before the following lines, which read the injected lateinit fields.
        FragmentInjector.inject(this)

        mainViewModel.countriesRepository.load()

        subscribeToViewModel()

        // Both observers are bound to this activity's lifecycle, so they get updates only while it
        // is active and are removed when it is destroyed.
        AlohaVpn.state.observe(this, VpnObserver(this, 0))
        AlohaVpn.error.observe(this, VpnObserver(this, 1))

        loadProducts()

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // Any result other than SUCCESS shows a long toast and finishes the activity; handleIntent
        // below still runs within this call.
        if (resultCode != ConnectionResult.SUCCESS) {
            Toast.makeText(
                this,
                R.string.google_play_services_unavailable,
                Toast.LENGTH_LONG
            ).show()
            finish()
        }

        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the children of the product manager's scope job and then the job itself, before
        // closing the billing connection.
        productsManager.scope.job.cancelChildren()
        productsManager.scope.job.cancel()
        productsManager.billingConnection.close()
        disposables.dispose()
        AlohaVpn.destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handleIntent(intent)

        // Logs a notification click only when the intent_source extra equals vpn_notification.
        if (intent != null && intent.hasExtra("intent_source") &&
            intent.getStringExtra("intent_source") == "vpn_notification"
        ) {
            vpnLogger.logVpnNotificationClick()
        }

        when (intent?.scheme) {
            "alohavpnterms" -> {
                welcomeScreenLogger.logTermsClicked()

                // The !! throws if the fragment manager holds no fragment with the id
                // navigationController.
                NavHostFragment.findNavController(
                    supportFragmentManager.findFragmentById(R.id.navigationController)!!
                ).navigateSafe(OpenTermsAction(true))
            }
            "alohavpnprivacy" -> {
                welcomeScreenLogger.logPrivacyClicked()

                NavHostFragment.findNavController(
                    supportFragmentManager.findFragmentById(R.id.navigationController)!!
                ).navigateSafe(OpenPrivacyAction(true))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pendingCallback?.let { requestToCancel ->
            PendingRequests.cancel(requestToCancel)
        }
        pendingCallback = null
    }

    override fun onResume() {
        super.onResume()
        loadProducts()
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        if (intent.hasExtra("push_action")) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (notificationManager != null) {
                // The when subject is the constant PushType.PUSH, so the notification id cancelled
                // here is always 100.
                val notificationId = when (PushType.PUSH) {
                    PushType.PUSH -> 100
                }
                notificationManager.cancel(notificationId)
            }

            // The default of -1 applies when push_action holds no int. Only the value 1 leads to
            // navigation, and a missing push_url returns without navigating.
            if (intent.getIntExtra("push_action", -1) == 1) {
                val url = intent.getStringExtra("push_url") ?: return
                NavHostFragment.findNavController(
                    supportFragmentManager.findFragmentById(R.id.navigationController)!!
                ).navigateSafe(
                    OpenPushAction(
                        NavigationAction.NONE,
                        url
                    )
                )
            }
        }
    }

    fun loadProducts() {
        // Runs refreshProducts in a coroutine launched on productsManager, so this method returns
        // before the refresh finishes.
        productsManager.launch {
            productsManager.refreshProducts()
        }
    }
}
