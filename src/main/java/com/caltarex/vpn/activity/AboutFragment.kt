/*
 * Fragment that shows a horizontal carousel of seven fixed VPN feature cards and hands toolbar and
 * layout clicks to AboutClickListener. The injector fills viewModel in onCreate, before any view
 * exists. onViewCreated then configures the RecyclerView, fills the shared adapter and attaches
 * the click listeners. Each time the view is created, the adapter's contents are fully replaced,
 * so a rebuilt view shows the same seven items.
 */
package com.caltarex.vpn.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltarex.vpn.R
import locale.isRtl
import recycler.FeaturesAdapter
import ui.AboutClickListener
import ui.BaseFragment
import ui.FeatureItemListener
import ui.FeaturesScrollListener
import feature.FeatureViewHolderFactory
import feature.VpnFeature
import viewmodel.AboutViewModel
import injection.Injector

class AboutFragment : BaseFragment() {
    /**
     * Set by Injector.inject in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AboutViewModel
    /**
     * Created once per fragment instance, so the adapter outlives any view recreated from the back
     * stack.
     */
    val adapter = FeaturesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns off the overscroll glow at both ends of the carousel.
        requireView().findViewById<RecyclerView>(R.id.vpn_features_recycler_view).overScrollMode =
            View.OVER_SCROLL_NEVER

        // The third argument reverses the layout in RTL contexts, so the first feature sits at the
        // right edge. A null context falls back to false, which is left to right.
        requireView().findViewById<RecyclerView>(R.id.vpn_features_recycler_view).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, context?.isRtl ?: false)
        // FeatureItemListener receives this fragment, so card taps reach it.
        adapter.itemFactory = FeatureViewHolderFactory(requireContext(), FeatureItemListener(this), 0)
        requireView().findViewById<RecyclerView>(R.id.vpn_features_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.vpn_features_recycler_view).addOnScrollListener(
            FeaturesScrollListener(this)
        )

        val features = listOf(
            VpnFeature(
                titleResId = R.string.vpn_feature_unlimited_traffic,
                iconResId = R.drawable.ic_vpn_feature_unlimited_traffic,
                iconDescription = "Unlimited traffic"
            ),
            VpnFeature(
                titleResId = R.string.vpn_feature_no_tracking,
                iconResId = R.drawable.ic_vpn_feature_no_tracking,
                iconDescription = "No tracking"
            ),
            VpnFeature(
                titleResId = R.string.vpn_feature_no_logs,
                iconResId = R.drawable.ic_vpn_feature_no_logs,
                iconDescription = "No logs"
            ),
            VpnFeature(
                titleResId = R.string.vpn_feature_no_data_selling,
                iconResId = R.drawable.ic_vpn_feature_no_data_selling,
                iconDescription = "No data selling"
            ),
            VpnFeature(
                titleResId = R.string.vpn_feature_aes_encrypted,
                iconResId = R.drawable.ic_vpn_feature_aes_encrypted,
                iconDescription = "AES256"
            ),
            VpnFeature(
                titleResId = R.string.vpn_feature_unlimited_bandwidth,
                iconResId = R.drawable.ic_vpn_feature_unlimited_bandwidth,
                iconDescription = "Unlimited bandwidth"
            ),
            VpnFeature(
                titleResId = R.string.vpn_feature_dns_protection,
                iconResId = R.drawable.ic_vpn_feature_dns_protection,
                iconDescription = "DNS protection"
            )
        )
        // Clearing first matters because the adapter survives view recreation. Without it, a
        // second onViewCreated would leave 14 items instead of 7.
        adapter.items.clear()
        adapter.items.addAll(features)
        // A full refresh, since the whole list was replaced rather than changed in place.
        adapter.notifyDataSetChanged()

        // The same listener class serves both targets, told apart by the integer: 0 for toolbar
        // navigation, 1 for the layout click.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(AboutClickListener(this, 0))
        requireView().findViewById<ConstraintLayout>(R.id.aloha_browser_layout).setOnClickListener(
            AboutClickListener(
                this,
                1
            )
        )
    }

    /**
     * requireView throws IllegalStateException if this is called while no view exists.
     */
    override fun getRootLayout(): ViewGroup {
        return requireView().findViewById(R.id.rootLayout)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
