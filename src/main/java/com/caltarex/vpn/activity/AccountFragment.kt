/*
 * Fragment for account settings that routes toolbar, diagnostics switch and image clicks to small
 * listener classes. observeViewModel subscribes to the injected view model's status stream and
 * passes each update to AccountStatusConsumer on the main thread. The subscription is added to the
 * base class's compositeDisposable so it can be released with the fragment's other subscriptions.
 */
package com.caltarex.vpn.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.caltarex.vpn.R
import scheduler.SchedulersProvider
import ui.AccountClickListener
import ui.AccountStatusConsumer
import ui.BaseDisposableFragment
import ui.DiagnosticsCheckedListener
import viewmodel.AccountViewModel
import injection.Injector

class AccountFragment : BaseDisposableFragment() {
    lateinit var viewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Codes 0 and 1 let one AccountClickListener class tell the toolbar apart from the image.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(AccountClickListener(this, 0))
        requireView().findViewById<SwitchCompat>(R.id.diagnosticsSwitch)
            .setOnCheckedChangeListener(DiagnosticsCheckedListener(this))
        requireView().findViewById<ImageView>(R.id.crystalImageView).setOnClickListener(AccountClickListener(this, 1))
    }

    override fun getRootLayout(): ViewGroup {
        return requireView().findViewById(R.id.rootLayout)
    }

    override fun observeViewModel() {
        // observeOn moves delivery to the main thread, so AccountStatusConsumer can touch views
        // safely.
        compositeDisposable.add(viewModel.status
            .toObservable()
            .observeOn(SchedulersProvider.mainThread())
            .subscribe(AccountStatusConsumer(this)))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
