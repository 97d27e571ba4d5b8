/*
 * Shows the VPN server list and handles a pick. The view model's server flow feeds the adapter. A
 * tapped item is logged to analytics and saved as the selected server. If the connection is not
 * already down or going down, the tap also triggers a disconnect flagged for reconnect. The screen
 * then navigates back.
 */
package com.caltarex.vpn.selectserver

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.caltarex.core.BaseFragment
import unnamed.ListDividerDecoration
import com.caltarex.core.viewbinding.viewBinding
import com.caltarex.vpn.R
import com.caltarex.vpn.connection.VpnConnectionProvider
import com.caltarex.vpn.databinding.FragmentSelectVpnServerBinding
import unnamed.VpnStartupManager
import com.caltarex.vpnclient.VpnClientState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SelectVpnServerFragment : BaseFragment(R.layout.fragment_select_vpn_server) {

    private val viewModel by viewModels<SelectVpnServerViewModel>()
    /**
     * Detaches the adapter when the binding is destroyed, because the adapter lives on the
     * fragment and outlives each view.
     */
    private val binding by viewBinding(FragmentSelectVpnServerBinding::bind, destroyTask = {
        it.list.adapter = null
    })
    /**
     * Created with the fragment rather than the view, so one instance is reattached to each new
     * list in onFragmentViewCreated.
     */
    private val serverAdapter: VpnServerAdapter = VpnServerAdapter(onItemClickListener = { listItem ->
        (activity as? AppCompatActivity)?.let { activity ->
            val vpnServer = listItem.vpnServer
            viewModel.serverAnalytics.analytics.trackEventWithValue(
                "VpnCountryClicked",
                "serverId",
                vpnServer.id
            )
            VpnConnectionProvider.connectionManager().apply {
                reinitIfDestroyed()
                val startupManager = VpnStartupManager.instance
                // Both the stored id and the live selectedServer value are updated, so the
                // persisted and in-memory selections match.
                startupManager.selectedServerIdStorage.save(vpnServer.id)
                startupManager.selectedServer.value = vpnServer
                // For example, CONNECTED passes this check and triggers a reconnect, while
                // DISCONNECTED or DISCONNECTING only update the selection.
                if (connectionState.value != VpnClientState.DISCONNECTED
                    && connectionState.value != VpnClientState.DISCONNECTING
                ) {
                    // The activity is held weakly. The reference and the reconnect flag are set
                    // before disconnect is called.
                    activityReference = WeakReference(activity)
                    isReconnectPending = true
                    disconnect(false)
                }
            }
            findNavController().navigateUp()
        }
    })

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar?.title = getString(R.string.vpn_select_server_title)
        binding.list.adapter = serverAdapter
        // The divider is added only when a context is available.
        context?.let { context ->
            binding.list.addItemDecoration(
                ListDividerDecoration(
                    context
                )
            )
        }
    }

    override fun subscribeFragment() {
        launch {
            // Each emitted list replaces the adapter's contents. Collection runs in the scope this
            // launch provides.
            viewModel.serverListFlow.onEach { servers ->
                serverAdapter.submitList(servers)
            }.collect()
        }
    }
}
