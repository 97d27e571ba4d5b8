/*
 * Subscription-check screen that reads its view model from the hosting activity rather than
 * creating one. onResume either starts the status flow once or re-checks the subscription, and can
 * also fetch subscription status when the navigation action asks for it. observeViewModel routes
 * the status, progress and error streams to SubscriptionObserver on the main thread, keeping the
 * subscriptions in the base class's disposables.
 */
package com.caltarex.vpn.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.caltarex.vpn.R
import com.caltarex.vpn.data.NavigationAction
import e7.AndroidSchedulers
import f2.BaseSubscriptionFragment
import f2.SubscriptionCheckArgs
import f2.SubscriptionObserver
import kotlinx.android.synthetic.main.fragment_subscription_check.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l2.SubscriptionCheckViewModelProvider
import r7.ViewModelEvent
import u2.SubscriptionCheckViewModel

class SubscriptionCheckFragment : BaseSubscriptionFragment() {

    companion object {
        const val initialIndex = 0
    }

    private val args by navArgs<SubscriptionCheckArgs>()
    /**
     * Set in onAttach and cleared in onDetach; it holds the host activity cast to the provider
     * interface.
     */
    private var viewModelProvider: SubscriptionCheckViewModelProvider? = null

    override val rootView: ViewGroup
        get() = rootLayout

    /**
     * Valid only between onAttach and onDetach; outside that window the !! throws.
     */
    val viewModel: SubscriptionCheckViewModel
        get() = viewModelProvider!!.provideViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface fails the cast; the trace is printed and
        // the fragment fails with a RuntimeException naming the context.
        try {
            viewModelProvider = context as SubscriptionCheckViewModelProvider
        } catch (exception: Exception) {
            exception.printStackTrace()
            throw RuntimeException("$context must implement SubscriptionCheckViewModelProvider interface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscription_check, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference once the fragment leaves its host.
        viewModelProvider = null
    }

    override fun onResume() {
        super.onResume()

        // Inside with(viewModel), launch uses the view model as its CoroutineScope. First resume
        // with no status value and no prior request: START is sent and isStatusRequested is set.
        // Every later resume, or once statusState has a value, runs checkSubscription on the main
        // dispatcher instead.
        with(viewModel) {
            if (statusState.hasValue().not() && isStatusRequested.not()) {
                statusEvents.send(ViewModelEvent.START)
                isStatusRequested = true
            } else {
                launch(Dispatchers.Main) {
                    checkSubscription()
                }
            }
        }

        // This runs in addition to the branch above, so a RETRIEVE_SUBSCRIPTION_STATUS resume can
        // start both coroutines.
        if (args.action == NavigationAction.RETRIEVE_SUBSCRIPTION_STATUS) {
            with(viewModel) {
                launch(Dispatchers.Main) {
                    retrieveSubscriptionStatus()
                }
            }
        }
    }

    /**
     * The second SubscriptionObserver argument distinguishes the stream: 0 for status, 1 for
     * progress, 2 for errors.
     */
    override fun observeViewModel() {
        disposables.addAll(
            viewModel.statusEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriptionObserver(this, 0)),
            viewModel.progressEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriptionObserver(this, 1)),
            viewModel.errorEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriptionObserver(this, 2))
        )
    }
}
