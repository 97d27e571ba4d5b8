/*
 * QrCodeFragment hosts a back-camera barcode view for reading QR codes, with a rounded mask around
 * its finder frame. The layout is inflated under a fixed night theme, and onViewReady then
 * configures the scanner, the mask and a snackbar. The fragment registers as the finder's
 * framing-rect listener while resumed and drops it while paused, alongside starting and stopping
 * the camera preview. When the view is destroyed outside a recreation, the decoded text, or null,
 * is delivered as a fragment result under FRAGMENT_REQUEST_KEY.
 */
package com.caltarex.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.caltarex.component.snackbar.RichSnackbarView
import unnamed.Analytics
import unnamed.BackPressHelper
import unnamed.BaseToolbarFragment
import unnamed.FragmentQrCodeReaderBinding
import unnamed.FramingRectListener
import unnamed.OnQrCodeReadListener
import unnamed.QrCodeViewModel
import unnamed.StaticAppearance
import unnamed.ThemeContextWrapper
import unnamed.resolveColor
import unnamed.viewBindings

class QrCodeFragment : BaseToolbarFragment(), OnQrCodeReadListener, FramingRectListener {

    private val binding by viewBindings(FragmentQrCodeReaderBinding::bind)

    private var snackbarView: RichSnackbarView? = null
    private var decodedData: String? = null

    private val viewModel: QrCodeViewModel by navArgs()
    private val backPressHelper = BackPressHelper()
    private var isViewRecreating = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar?.title = ""
        // One radius feeds both the scanner border and the mask so their rounded outlines match.
        val borderRadius = view.context.applicationContext.resources
            .getDimensionPixelSize(com.caltarex.component.R.dimen.corner_radius_16)
        binding.barCodeView.run {
            setOnQRCodeReadListener(this@QrCodeFragment)
            setQRDecodingEnabled(true)
            setAutofocusInterval(3000L)
            setBackCamera()
            finderView.setFramingRectListener(this@QrCodeFragment)
            setBorderColor(resolveColor(com.caltarex.component.R.attr.staticColorWhite60, context))
            setBorderRadius(borderRadius)
        }
        binding.maskView.setBorderRadius(borderRadius)

        Analytics.instance.logEvent("QrCodeViewDisplay")

        // The snackbar takes its theme from StaticAppearance rather than the night theme used for
        // the layout.
        val snackbar = RichSnackbarView(ThemeContextWrapper(StaticAppearance.instance.themeResId, view.context))
        binding.snackbarContainer.addView(snackbar)
        snackbarView = snackbar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with a night-theme wrapper makes every view in this layout resolve
        // night attributes, whatever the app theme is.
        val nightThemeInflater = inflater.cloneInContext(
            ThemeContextWrapper(com.caltarex.component.R.style.Theme_Aloha_Night, inflater.context)
        )
        return nightThemeInflater.inflate(R.layout.fragment_qr_code_reader, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The result is sent from onDestroyView, so the listener gets BUNDLE_KEY_DECODED_QR_DATA
        // when the screen goes away; if nothing was decoded the value is null.
        if (!isViewRecreating) {
            setFragmentResult(FRAGMENT_REQUEST_KEY, bundleOf(BUNDLE_KEY_DECODED_QR_DATA to decodedData))
        }
        // Clears the reference to a view that belongs to the destroyed hierarchy.
        snackbarView = null
    }

    override fun onPause() {
        super.onPause()
        // The listener is detached before the preview stops and reattached in onResume before it
        // restarts, so framing callbacks only reach the fragment while it is resumed.
        binding.barCodeView.finderView.setFramingRectListener(null)
        binding.barCodeView.stopPreview()
    }

    override fun onResume() {
        super.onResume()
        binding.barCodeView.finderView.setFramingRectListener(this)
        binding.barCodeView.startPreview()
    }

    companion object {
        private const val AUTOFOCUS_INTERVAL_MS = 3000L
        const val BUNDLE_KEY_DECODED_QR_DATA = "decoded_qr_data"
        const val FRAGMENT_REQUEST_KEY = "scan_qr_code"
    }
}
