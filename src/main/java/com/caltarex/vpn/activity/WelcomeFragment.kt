/*
 * Welcome screen with an accept button and a text holding terms and privacy links. The text is
 * built from a format string, then Linkify turns each label into a link whose scheme depends on
 * isSubscriptionCheck. Check schemes are handled by SubscriptionCheckActivity.onNewIntent.
 * WelcomeViewModel is injected in onCreate, and its events go to WelcomeObserver on the main
 * thread.
 */
package com.caltarex.vpn.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.caltarex.vpn.R
import f2.BaseSubscriptionFragment
import f2.FragmentClickListener
import f2.WelcomeArgs
import f2.WelcomeObserver
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_welcome.*
import u2.WelcomeViewModel
import z6.Injection
import e7.AndroidSchedulers
import java.util.regex.Pattern

class WelcomeFragment : BaseSubscriptionFragment() {

    companion object {
        const val initialIndex = 0
    }

    private val args by navArgs<WelcomeArgs>()

    @Inject
    lateinit var viewModel: WelcomeViewModel

    override val rootView: ViewGroup
        get() = rootLayout

    private var isSubscriptionCheck: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens in onCreate so viewModel is set before observeViewModel or any view
        // code reads it.
        Injection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isSubscriptionCheck = args.isSubscriptionCheck

        acceptButton.setOnClickListener(FragmentClickListener(this))
        val termsString = resources.getString(R.string.welcome_screen_content_terms)
        val privacyString = resources.getString(R.string.welcome_screen_content_privacy_policy)

        // The two labels fill the placeholders of the links template, so the final text contains
        // exactly the strings matched below.
        linksTextView.text = String.format(
            resources.getString(R.string.welcome_screen_content_links),
            termsString,
            privacyString
        )

        linksTextView.movementMethod = LinkMovementMethod.getInstance()

        // Each label text itself is compiled as the regex, so Linkify links wherever that text
        // appears. The link target is the scheme prefix followed by the matched text, for example
        // the terms scheme followed by the terms label.
        val termsPattern = Pattern.compile(termsString)
        // In a subscription check the "check" schemes are used, so taps reach the branches in
        // SubscriptionCheckActivity.onNewIntent.
        val termsScheme = if (isSubscriptionCheck) "alohavpntermscheck:" else "alohavpnterms:"
        Linkify.addLinks(linksTextView, termsPattern, termsScheme)

        val privacyPattern = Pattern.compile(privacyString)
        val privacyScheme = if (isSubscriptionCheck) "alohavpnprivacycheck:" else "alohavpnprivacy:"
        Linkify.addLinks(linksTextView, privacyPattern, privacyScheme)
    }

    override fun observeViewModel() {
        disposables.addAll(
            viewModel.events.observeOn(AndroidSchedulers.mainThread())
                .subscribe(WelcomeObserver(this))
        )
    }
}
