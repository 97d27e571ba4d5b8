/*
 * Shows the side menu. Eight text and image buttons get MenuClickListener instances indexed 0 to
 * 7, and the view model's loggedIn, password and email streams reach MenuObserver instances on the
 * main thread. Navigation arguments may ask for the account screen, and accountActionHandled
 * records that this navigation has happened. The flag is kept in the saved instance state, so
 * neither recreation nor returning to the menu navigates again. Injection happens in onCreate,
 * before any view-model use.
 */
package com.caltarex.vpn.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.caltarex.vpn.R
import com.caltarex.vpn.data.NavigationAction
import extensions.navigateToDestination
import injection.FragmentInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ui.BaseFragment
import ui.MenuArgs
import ui.MenuClickListener
import ui.MenuObserver
import viewmodel.MenuViewModel

class MenuFragment : BaseFragment() {

    override val rootLayout: ViewGroup
        get() = requireView().findViewById(R.id.rootLayout)

    @Inject
    lateinit var menuViewModel: MenuViewModel

    /**
     * Parsed lazily on its first read in onStart; MenuArgumentsProvider throws
     * IllegalStateException when the fragment has no arguments.
     */
    private val args: MenuArgs by NavArgsLazy(MenuArgs::class, MenuArgumentsProvider(this))

    /**
     * Becomes true once the SHOW_ACCOUNT_SCREEN argument has triggered navigation and is restored
     * after recreation; nothing here sets it back to false.
     */
    private var accountActionHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentInjector.inject(this)
        // A null bundle on first creation leaves the flag false.
        accountActionHandled = savedInstanceState?.getBoolean(STATE_ACCOUNT_ACTION_HANDLED) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the flag stops a recreated fragment, whose arguments still carry
        // SHOW_ACCOUNT_SCREEN, from navigating to the account screen again.
        outState.putBoolean(STATE_ACCOUNT_ACTION_HANDLED, accountActionHandled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Checked on onStart, but a SHOW_ACCOUNT_SCREEN argument navigates to the account screen
        // only once.
        if (!accountActionHandled && args.navigationAction == NavigationAction.SHOW_ACCOUNT_SCREEN) {
            // The flag is set before navigating, so when the user comes back and onStart runs
            // again, the condition is already false.
            accountActionHandled = true
            navigateToAccount()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageButton>(R.id.closeMenuButton)
            .setOnClickListener(MenuClickListener(this, 0))
        requireView().findViewById<AppCompatTextView>(R.id.aboutButton)
            .setOnClickListener(MenuClickListener(this, 1))
        requireView().findViewById<AppCompatTextView>(R.id.termsAndConditionsButton)
            .setOnClickListener(MenuClickListener(this, 2))
        requireView().findViewById<AppCompatTextView>(R.id.privacyButton)
            .setOnClickListener(MenuClickListener(this, 3))
        requireView().findViewById<AppCompatTextView>(R.id.rateButton)
            .setOnClickListener(MenuClickListener(this, 4))
        requireView().findViewById<AppCompatTextView>(R.id.accountButton)
            .setOnClickListener(MenuClickListener(this, 5))
        requireView().findViewById<AppCompatTextView>(R.id.helpButton)
            .setOnClickListener(MenuClickListener(this, 6))
        requireView().findViewById<AppCompatTextView>(R.id.shareButton)
            .setOnClickListener(MenuClickListener(this, 7))
    }

    override fun subscribeToViewModel() {
        // All three subscriptions go into disposables and deliver their values on the main thread.
        disposables.addAll(menuViewModel.loggedIn.observeOn(AndroidSchedulers.mainThread())
            .subscribe(MenuObserver(this, 0)),
            menuViewModel.password.observeOn(AndroidSchedulers.mainThread())
                .subscribe(MenuObserver(this, 1)),
            menuViewModel.email.observeOn(AndroidSchedulers.mainThread())
                .subscribe(MenuObserver(this, 2)))
    }



    class MenuArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            return fragment.arguments ?: error("Fragment $fragment has null arguments")
        }
    }

    fun navigateToAccount() {
        // Also reached from onStart when the arguments request the account screen.
        findNavController().navigateToDestination(R.id.action_menuFragment_to_accountFragment)
    }

    companion object {
        /**
         * Bundle key under which accountActionHandled is saved and restored.
         */
        private const val STATE_ACCOUNT_ACTION_HANDLED = "account_action_handled"
    }
}
