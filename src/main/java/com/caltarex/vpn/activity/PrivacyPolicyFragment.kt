/*
 * Shows a policy page in the fragment's web view after inflating the layout, with a back action on
 * the toolbar through FragmentClickListener. The navigation argument fromStartScreen only changes
 * the loaded address, adding a source query parameter when true.
 */
package com.caltarex.vpn.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.caltarex.vpn.R
import f2.BaseWebFragment
import f2.FragmentClickListener
import f2.PrivacyPolicyArgs
import f2.PrivacyPolicyWebChromeClient
import kotlinx.android.synthetic.main.fragment_privacy_policy.*
import y1.PreferencesProvider

class PrivacyPolicyFragment : BaseWebFragment() {

    companion object {
        const val initialIndex = 0
    }

    private val args by navArgs<PrivacyPolicyArgs>()

    override val rootView: ViewGroup
        get() = rootLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener(FragmentClickListener(this))

        val fromStartScreen = args.fromStartScreen

        // The view's background is painted with the color that PreferencesProvider.getColor
        // resolves from resources, so the area behind the page has that color before content
        // arrives.
        webview.setBackgroundColor(
            PreferencesProvider.getColor(
                resources,
                R.color.backgroundDarkBlue
            )
        )
        webview.webChromeClient = PrivacyPolicyWebChromeClient(this)

        // With fromStartScreen true, "?source=startscreen" is appended to the same page address;
        // otherwise the bare address loads.
        val url = if (fromStartScreen) {
            "https://vpn-app.example/policy-vpn.html" + "?source=startscreen"
        } else {
            "https://vpn-app.example/policy-vpn.html"
        }
        webview.loadUrl(url)
    }
}
