/*
 * Runs a subscription purchase screen. It wires the buttons to the view model, fills the
 * advantages list and decides whether the rocket image fits. It then collects five view model
 * flows, each in its own coroutine. Those flows drive the loading, error and buy views, the
 * restore button text, dialogs and toasts. Any emission of offersRepository posts a fragment
 * result and leaves the screen.
 */
package com.caltarex.vpn.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.caltarex.vpn.R
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.BillingState
import unnamed.BuySubscriptionFragmentArgs
import unnamed.FadingEdgeStyle
import unnamed.FragmentBuySubscriptionBinding
import unnamed.LayoutOffersListHeaderBinding
import unnamed.SafeClickListener
import unnamed.VpnAdvantagesAdapter
import unnamed.dp
import unnamed.isRtl
import unnamed.measureTextWidth
import unnamed.resolveText
import unnamed.setOnClickListenerSafe
import unnamed.showToast
import unnamed.viewBinding
import kotlin.time.Duration.Companion.seconds

class BuySubscriptionFragment : BaseFragment(R.layout.fragment_buy_subscription) {

    /**
     * The lambda clears the RecyclerView's adapter, because the adapter is a fragment field that
     * lives longer than the view.
     */
    private val binding by viewBinding(FragmentBuySubscriptionBinding::bind) {
        it.recyclerView.adapter = null
    }

    private val adapter = VpnAdvantagesAdapter()

    private val viewModel by viewModels<BuySubscriptionViewModel>()

    private val navArgs by navArgs<BuySubscriptionFragmentArgs>()

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(com.caltarex.resources.R.string.action_try_premium)

        binding.errorRetryButton.setOnClickListenerSafe {
            viewModel.reloadProductDetails()
        }

        binding.restorePremiumButton.setOnClickListenerSafe {
            viewModel.restorePremium()
        }

        binding.buySubscriptionButton.setOnClickListenerSafe(SafeClickListener(2.seconds) {
            viewModel.buySubscription(requireActivity())
        })

        binding.fadingEdgeScrollView.fadingEdgeStyle = FadingEdgeStyle.BOTTOM_ONLY
        binding.recyclerView.adapter = adapter
        adapter.submitList(viewModel.advantagesList)

        // Mirrors both images horizontally so they face the right way in right-to-left layouts.
        if (view.isRtl()) {
            binding.spaceImageView.scaleX = -1f
            binding.rocketImageView.scaleX = -1f
        }

        // Hide the rocket image when the screen is too narrow to fit it next to the first advantage title
        val layoutInflater = LayoutInflater.from(view.context)
        // Inflated with attachToRoot false, so the header is never added to the screen. It only
        // supplies the text styling that is used to measure the first advantage title.
        val newTextView = LayoutOffersListHeaderBinding.inflate(layoutInflater, view as ViewGroup, false).root
        // first() throws if advantagesList is empty.
        val newTextViewText = getString(viewModel.advantagesList.first().title)
        val newTextViewWidth = newTextView.measureTextWidth(newTextViewText)

        val start = 16.dp
        val iconWithStart = 24.dp + start
        // With a 200px title at density 3, this is 96 + 72 + 48 + 200 = 416px.
        val requiredWidth = 32.dp + iconWithStart + newTextViewWidth

        val applicationContext = view.context.applicationContext
        val displayMetrics = applicationContext.applicationContext.resources.displayMetrics
        // On a 1080px-wide screen at density 3, this is 1080 - 282 - 60 = 738px. That is more than
        // 416, so the rocket stays visible.
        val availableWidth = displayMetrics.widthPixels - 94.dp - 20.dp

        binding.rocketImageView.isVisible = availableWidth > requiredWidth

        // Posting defers the redraw until the queued layout work has run, so the fading edge is
        // drawn against measured content.
        view.post { binding.fadingEdgeScrollView.invalidate() }

        Analytics.instance.logEvent("BuySubscriptionScreenShown", "source", navArgs.triggerName)
    }

    override fun subscribeFragment() {
        // collect suspends until its flow ends, so each flow needs its own launch. lifecycleScope
        // ties these coroutines to the fragment rather than to its view.
        lifecycleScope.launch {
            viewModel.offersFlow.collect {
                showToast(it, Toast.LENGTH_SHORT)
            }
        }

        lifecycleScope.launch {
            viewModel.offersRepository.collect {
                // Any listener registered under REQUEST_KEY_BUY_SUBSCRIPTION receives
                // RESULT_KEY_IS_PURCHASED set to true before the screen is popped.
                setFragmentResult(REQUEST_KEY_BUY_SUBSCRIPTION, bundleOf(RESULT_KEY_IS_PURCHASED to true))
                findNavController().navigateUp()
            }
        }

        lifecycleScope.launch {
            viewModel.purchaseState.collect(::applyBillingState)
        }
        lifecycleScope.launch {
            viewModel.billingClient.collect(::applyRestoreButtonState)
        }
        lifecycleScope.launch {
            viewModel.errorFlow.collect(::showDialog)
        }
    }

    /**
     * Each of the three views is visible only in its own state. A state other than Loading, Error
     * or Ready hides all three.
     */
    private fun applyBillingState(billingState: BillingState) = with(binding) {
        contentLoadingProgressBar.isVisible = billingState is BillingState.Loading
        loadingErrorLayout.isVisible = billingState is BillingState.Error
        buySubscriptionButton.isVisible = billingState is BillingState.Ready

        if (billingState is BillingState.Ready) {
            // Only the first offer drives the button, and first() throws if the offers list is
            // empty.
            val offer = billingState.offers.first()
            val buttonUiModel = offer.buttonModel
            val isSingleLine = buttonUiModel.isSingleLine

            val resolvedFirstLine = offer.resolveText(buttonUiModel.firstLine)
            val resolvedSecondLine = offer.resolveText(buttonUiModel.secondLine)

            binding.buySubscriptionButton.setTitle(resolvedFirstLine)
            binding.buySubscriptionButton.setSubtitle(resolvedSecondLine)
            // A single-line model shows only the title. Otherwise the resolved second line appears
            // as the subtitle.
            binding.buySubscriptionButton.setSubtitleVisible(!isSingleLine)
        }
    }

    private fun applyRestoreButtonState(buttonState: BuySubscriptionViewModel.RestorePremiumButtonState) = with(binding) {
        restorePremiumButton.setText(buttonState.text)
    }

    private fun showDialog(dialogInfo: BuySubscriptionDialog) {
        dialogInfo.show(this)
    }

    companion object {

        /**
         * Bundle key read by the caller. It is set to true only after an offersRepository
         * emission.
         */
        const val RESULT_KEY_IS_PURCHASED = "result_is_purchased"
        const val REQUEST_KEY_BUY_SUBSCRIPTION = "request_buy_subscription"
    }
}
