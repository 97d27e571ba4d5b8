/*
 * Drives the VPN main screen: click handlers on the buttons call the view model, and four flows
 * collected in `observeState` redraw the status badge, the current server and the connect or
 * disconnect buttons, and run one-shot events. While the status is Connecting, a coroutine stored
 * in `dotsAnimationJob` cycles dot text, and any other status cancels it. `onResume` emits a
 * first-run dialog event for as long as the view model's preference flag is false. The server
 * picture is a local drawable chosen by server id and loaded with Coil.
 */
package com.caltarex.vpn.main

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.caltarex.component.button.ProgressButton
import com.caltarex.vpn.R
import com.caltarex.vpncore.data.VpnServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import unnamed.BaseFragment
import unnamed.CurrentIpViewState
import unnamed.ThrottledClickListener
import unnamed.VpnConnectButtonState
import unnamed.VpnOneShotEvent
import unnamed.VpnViewModel
import unnamed.applyBoldTextStyle
import unnamed.doOnNonDisruptiveClick
import unnamed.dp
import unnamed.getServerIcon
import unnamed.setVisibleWithFade
import unnamed.toColor
import unnamed.toColorStateList
import unnamed.viewBinding

class VpnFragment : BaseFragment(R.layout.fragment_vpn) {

    /**
     * Built with VpnBindingFactory, so reading `binding` throws if the layout lacks any required
     * view.
     */
    val binding by viewBinding(VpnBindingFactory) { }
    val viewModel: VpnViewModel by viewModels()
    /**
     * The running dots animation, or null when none runs; it is kept so that a later status can
     * cancel it.
     */
    var dotsAnimationJob: Job? = null

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        // The change-server button and the current-server container both open the same modal.
        binding.changeServerButton.doOnNonDisruptiveClick {
            viewModel.openChangeServersModal(findNavController())
        }
        binding.currentServerContainer.doOnNonDisruptiveClick {
            viewModel.openChangeServersModal(findNavController())
        }
        binding.currentServerTitle.applyBoldTextStyle()

        // Connect and disconnect are each wrapped in a ThrottledClickListener with the same 600 ms
        // value.
        binding.connectButton.doOnNonDisruptiveClick(ThrottledClickListener(600.milliseconds) {
            viewModel.connect()
        })
        binding.disconnectButton.doOnNonDisruptiveClick(ThrottledClickListener(600.milliseconds) {
            viewModel.disconnect()
        })
        binding.settingsButton.doOnNonDisruptiveClick {
            viewModel.openVpnSettings(findNavController())
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            val navController = findNavController()
            // Checked on every resume, so the event is emitted again on each resume while the flag
            // stays false; the nav controller is captured now for the confirm and dismiss
            // callbacks.
            if (!vpnPreferences.isFirstRunDialogShown) {
                oneShotEventsEmitter.emit(
                    VpnOneShotEvent.FirstRunDialog(
                        { onFirstRunDialogShown() },
                        { onFirstRunDialogConfirmed(navController) },
                        { onFirstRunDialogDismissed(navController) }
                    )
                )
            }
        }
    }

    override fun observeState() {
        // Each flow gets its own coroutine because `collect` suspends, and one collector would
        // otherwise block the ones after it.
        launch {
            viewModel.state.collect(::applyConnectionStatus)
        }

        launch {
            viewModel.currentServer.collect(::applyCurrentVpnServer)
        }

        launch {
            viewModel.oneShotEvents.collect { oneShotEvent ->
                oneShotEvent.execute(this@VpnFragment)
            }
        }

        launch {
            viewModel.userInterfaceState.collect(::applyVpnConnectButtonState)
        }
    }

    private fun applyConnectionStatus(connectionStatus: CurrentIpViewState?) {
        // A null status leaves the previous rendering on screen unchanged.
        if (connectionStatus == null) {
            return
        }

        with(binding.connectionStatusContainer) {
            // The fade runs only while the container is hidden, so later status updates do not
            // animate it again.
            if (!isVisible) {
                setVisibleWithFade(true, 0L, 30)
            }
        }

        binding.connectionStatusLabel.apply {
            text = connectionStatus.description
            backgroundTintList = connectionStatus.backgroundColorRes.toColorStateList(context)
            setTextColor(connectionStatus.textColorRes.toColor(context))
            // Only the end padding changes: 0 while Connecting, when the dots view is also shown,
            // and 6 dp for every other status.
            setPaddingRelative(
                paddingStart,
                paddingTop,
                if (connectionStatus is CurrentIpViewState.Connecting) {
                    0
                } else {
                    6.dp
                },
                paddingBottom
            )
        }

        binding.connectingDots.isVisible = connectionStatus is CurrentIpViewState.Connecting
        // Leaving Connecting stops the dots and clears the job, so a later Connecting status
        // always starts a fresh job.
        if (connectionStatus !is CurrentIpViewState.Connecting) {
            dotsAnimationJob?.cancel()
            dotsAnimationJob = null
        }
        // Any running job is cancelled first, so a repeated Connecting emission restarts the cycle
        // at "" instead of running two loops. Each step waits 500 ms, so "", ".", "..", "..."
        // takes 2 s and then repeats until the job is cancelled.
        if (connectionStatus is CurrentIpViewState.Connecting) {
            val dotStates = listOf("", ".", "..", "...")
            dotsAnimationJob?.cancel()
            dotsAnimationJob = launch {
                while (true) {
                    for (dotState in dotStates) {
                        binding.connectingDots.text = dotState
                        delay(500)
                    }
                }
            }
        }

        with(binding) {
            // With no IP, the label is made invisible and keeps its layout space, while the IP
            // text is set to gone.
            ipLabel.isInvisible = connectionStatus.currentIp == null
            currentIp.text = connectionStatus.currentIp
            currentIpIcon.text = connectionStatus.emojiIcon
            currentIp.isVisible = connectionStatus.currentIp != null
        }
    }

    private fun applyCurrentVpnServer(server: VpnServer) {
        binding.currentServerTitle.text = server.title

        // Ids are matched as exact, case-sensitive strings; any unlisted id, for example "p2p" in
        // lower case, falls back to `default_server`, and "ru 2" reuses the ru drawable.
        val image = binding.image
        // Local drawable for the server's country or special server type
        val serverImage = when (server.id) {
            "fastest_server" -> R.drawable.premium_server
            "ad" -> R.drawable.ad_server
            "ae" -> R.drawable.ae_server
            "al" -> R.drawable.al_server
            "am" -> R.drawable.am_server
            "ar" -> R.drawable.ar_server
            "at" -> R.drawable.at_server
            "au" -> R.drawable.au_server
            "az" -> R.drawable.az_server
            "ba" -> R.drawable.ba_server
            "be" -> R.drawable.be_server
            "bg" -> R.drawable.bg_server
            "br" -> R.drawable.br_server
            "ca" -> R.drawable.ca_server
            "ch" -> R.drawable.ch_server
            "cl" -> R.drawable.cl_server
            "co" -> R.drawable.co_server
            "cr" -> R.drawable.cr_server
            "cy" -> R.drawable.cy_server
            "cz" -> R.drawable.cz_server
            "de" -> R.drawable.de_server
            "dk" -> R.drawable.dk_server
            "dz" -> R.drawable.dz_server
            "ec" -> R.drawable.ec_server
            "ee" -> R.drawable.ee_server
            "es" -> R.drawable.es_server
            "fi" -> R.drawable.fi_server
            "fr" -> R.drawable.fr_server
            "gb" -> R.drawable.gb_server
            "gr" -> R.drawable.gr_server
            "hk" -> R.drawable.hk_server
            "hr" -> R.drawable.hr_server
            "hu" -> R.drawable.hu_server
            "id" -> R.drawable.id_server
            "ie" -> R.drawable.ie_server
            "il" -> R.drawable.il_server
            "im" -> R.drawable.im_server
            "in" -> R.drawable.in_server
            "is" -> R.drawable.is_server
            "it" -> R.drawable.it_server
            "jp" -> R.drawable.jp_server
            "ke" -> R.drawable.ke_server
            "kr" -> R.drawable.kr_server
            "kz" -> R.drawable.kz_server
            "lt" -> R.drawable.lt_server
            "lu" -> R.drawable.lu_server
            "lv" -> R.drawable.lv_server
            "md" -> R.drawable.md_server
            "mk" -> R.drawable.mk_server
            "mt" -> R.drawable.mt_server
            "mx" -> R.drawable.mx_server
            "my" -> R.drawable.my_server
            "ng" -> R.drawable.ng_server
            "nl" -> R.drawable.nl_server
            "no" -> R.drawable.no_server
            "pa" -> R.drawable.pa_server
            "pe" -> R.drawable.pe_server
            "ph" -> R.drawable.ph_server
            "pl" -> R.drawable.pl_server
            "pt" -> R.drawable.pt_server
            "ro" -> R.drawable.ro_server
            "rs" -> R.drawable.rs_server
            "ru" -> R.drawable.ru_server
            "se" -> R.drawable.se_server
            "sg" -> R.drawable.sg_server
            "si" -> R.drawable.si_server
            "sk" -> R.drawable.sk_server
            "th" -> R.drawable.th_server
            "tr" -> R.drawable.tr_server
            "tw" -> R.drawable.tw_server
            "ua" -> R.drawable.ua_server
            "us" -> R.drawable.us_server
            "uy" -> R.drawable.uy_server
            "vn" -> R.drawable.vn_server
            "za" -> R.drawable.za_server
            "P2P" -> R.drawable.p2p_server
            "TOR" -> R.drawable.tor_server
            "ru 2" -> R.drawable.ru_server
            "DNS based Ad Block" -> R.drawable.adblock_server
            else -> R.drawable.default_server
        }
        // The drawable resource id is loaded asynchronously into `image`; if the load fails, Coil
        // shows `default_server` instead.
        val imageLoader = image.context.imageLoader
        val request = ImageRequest.Builder(image.context)
            .data(serverImage)
            .target(ImageViewTarget(image))
            .error(R.drawable.default_server)
            .build()
        imageLoader.enqueue(request)

        // The small icon is handled separately from the large image above: both the image view and
        // the emoji view are passed to whatever `getServerIcon` returns.
        getServerIcon(server).loadServerIcon(binding.currentServerImageIcon, binding.currentServerEmojiIcon)
    }

    /**
     * For DISCONNECT only the disconnect button is visible. For CONNECTING the connect button
     * shows PROGRESS, for DISCONNECTING it shows DISABLED, and for null or any other value it is
     * visible and ENABLED, since null is not equal to DISCONNECT.
     */
    private fun applyVpnConnectButtonState(connectButtonState: VpnConnectButtonState?) {
        binding.connectButton.isVisible = connectButtonState != VpnConnectButtonState.DISCONNECT
        binding.disconnectButton.isVisible = connectButtonState == VpnConnectButtonState.DISCONNECT
        binding.connectButton.setState(
            when (connectButtonState) {
                VpnConnectButtonState.CONNECTING -> ProgressButton.ProgressState.PROGRESS
                VpnConnectButtonState.DISCONNECTING -> ProgressButton.ProgressState.DISABLED
                else -> ProgressButton.ProgressState.ENABLED
            }
        )
    }

}
