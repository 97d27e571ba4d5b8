/*
 * Shows the main VPN screen and keeps it in step with the VPN SDK and MainScreenViewModel.
 * Injection happens in onCreate, and onActivityCreated attaches MainScreenClickListener instances,
 * told apart by index, to the menu, VPN and change-location buttons. On every start it activates
 * the ad stream for non-premium users. When the navigation arguments ask for TOGGLE_VPN, it also
 * triggers the VPN button action unless the VPN is already connected. subscribeToViewModel feeds
 * two SDK LiveData values and eight view-model streams to MainScreenObserver instances indexed 0
 * to 9.
 */
package com.caltarex.vpn.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import com.caltarex.vpn.R
import com.caltarex.vpn.data.NavigationAction
import com.caltarex.vpnsdk.AlohaVpn
import com.caltarex.vpnsdk.data.VpnState
import injection.FragmentInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ui.BaseFragment
import ui.MainScreenArgs
import ui.MainScreenClickListener
import ui.MainScreenObserver
import viewmodel.MainScreenViewModel

/**
 * Main app fragment
 * It contains menu button, vpn button and button for change server location.
 */
class MainScreenFragment : BaseFragment() {

    /**
     * Resolved through requireView on each access, so it works only while the fragment's view
     * exists.
     */
    override val rootLayout: ViewGroup
        get() = requireView().findViewById(R.id.rootLayout)

    @Inject
    lateinit var viewModel: MainScreenViewModel

    /**
     * Parsed on first access from the Bundle supplied by MainScreenArgumentsProvider, which throws
     * IllegalStateException when the fragment has no arguments.
     */
    private val args: MainScreenArgs by NavArgsLazy(MainScreenArgs::class, MainScreenArgumentsProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_screen, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<AppCompatImageButton>(R.id.menuButton)
            .setOnClickListener(MainScreenClickListener(this, 0))
        requireView().findViewById<FrameLayout>(R.id.vpnButton)
            .setOnClickListener(MainScreenClickListener(this, 1))
        requireView().findViewById<TextView>(R.id.changeLocationButton)
            .setOnClickListener(MainScreenClickListener(this, 2))
    }

    override fun onStart() {
        super.onStart()

        // isAdActive is emitted to only when the premium status is not premium; the same stream is
        // observed at index 8.
        if (!viewModel.premiumStatus.isPremium()) {
            viewModel.isAdActive.onNext(Unit)
        }

        // This check runs on every onStart, not only the first. A null state, before any value is
        // posted, still passes the != CONNECTED test and triggers the action, while CONNECTED
        // skips it.
        if (args.navigationAction == NavigationAction.TOGGLE_VPN) {
            if (AlohaVpn.state.value != VpnState.CONNECTED) {
                viewModel.onVpnButtonClicked()
            }
        }
    }

    override fun subscribeToViewModel() {
        // The SDK LiveData are observed with the fragment as lifecycle owner. The view-model
        // streams go into disposables and are moved to the main thread before delivery.
        AlohaVpn.state.observe(this, MainScreenObserver(this, 0))
        AlohaVpn.selectedServer.observe(
            this,
            MainScreenObserver(this, 1)
        )
        disposables.addAll(
            viewModel.location.observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainScreenObserver(this, 2)),
            viewModel.serverSpeed.observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainScreenObserver(this, 3)),
            viewModel.needToShowRateDialog.observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainScreenObserver(this, 4)),
            viewModel.needToAskVpnPermission.observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainScreenObserver(this, 5)),
            viewModel.promoDialogUrl.asObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainScreenObserver(this, 6)),
            viewModel.rateDialogUrl.asObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainScreenObserver(this, 7)),
            viewModel.isAdActive.observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainScreenObserver(this, 8)),
            viewModel.promoDialogText.asObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainScreenObserver(this, 9))
        )
    }

    /**
     * Supplies the fragment's arguments Bundle to NavArgsLazy and fails through error() when it is
     * null.
     */
    class MainScreenArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            return fragment.arguments ?: error("Fragment $fragment has null arguments")
        }
    }

    companion object {
    }

}
