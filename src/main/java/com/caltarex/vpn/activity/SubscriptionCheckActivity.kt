/*
 * Hosts the subscription-check navigation graph and supplies its injected
 * SubscriptionCheckViewModel to child fragments through SubscriptionCheckViewModelProvider.
 * onCreate draws edge to edge, injects fields, runs setup and closes the activity if Play Services
 * are unusable. Links tapped on the welcome text arrive through onNewIntent as custom URL schemes,
 * which are logged and turned into navigation to the terms or privacy screen.
 */
package com.caltarex.vpn.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.caltarex.vpn.R
import e2.PrivacyCheckDirections
import e2.TermsCheckDirections
import f2.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_subscription_check.*
import l2.SubscriptionCheckViewModelProvider
import o2.WelcomeScreenLogger
import u2.SubscriptionCheckViewModel
import v3.PlayServicesAvailability
import v3.PlayServicesVersion
import y1.PreferencesProvider
import z6.Injection

class SubscriptionCheckActivity : BaseActivity(), SubscriptionCheckViewModelProvider {

    @Inject
    lateinit var viewModel: SubscriptionCheckViewModel

    @Inject
    lateinit var welcomeScreenLogger: WelcomeScreenLogger

    override fun provideViewModel() = viewModel

    override val rootView: View
        get() = rootLayout

    /**
     * On buySubscriptionFragment2 the caller gets RESULT_CANCELED before finish;
     * super.onBackPressed still runs afterwards in every case.
     */
    override fun onBackPressed() {
        if (navigationController.findNavController().currentDestination?.id == R.id.buySubscriptionFragment2) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_check)

        // Layout flags let content draw under the status bar while the navigation bar takes the
        // dark background color.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.navigationBarColor = PreferencesProvider.getColor(resources, R.color.backgroundDarkBlue)

        // Injection must run before anything reads the lateinit viewModel or welcomeScreenLogger,
        // including provideViewModel calls from attached fragments.
        Injection.inject(this)
        setup()
        // Any result other than 0 means Google Play Services can't be used
        if (PlayServicesAvailability.instance.checkAvailability(this, PlayServicesVersion.versionCode) != 0) {
            Toast.makeText(this@SubscriptionCheckActivity, R.string.google_play_services_unavailable, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // orEmpty turns a null intent or scheme into an empty string that matches neither branch,
        // so such intents do nothing here. Both schemes are the ones WelcomeFragment links to when
        // isSubscriptionCheck is true.
        when (intent?.scheme.orEmpty()) {
            "alohavpntermscheck" -> {
                welcomeScreenLogger.logTermsCheck()
                PreferencesProvider.navigate(
                    NavHostFragment.findNavController(navigationController),
                    TermsCheckDirections(true)
                )
            }
            "alohavpnprivacycheck" -> {
                welcomeScreenLogger.logPrivacyCheck()
                PreferencesProvider.navigate(
                    NavHostFragment.findNavController(navigationController),
                    PrivacyCheckDirections(true)
                )
            }
        }
    }
}
