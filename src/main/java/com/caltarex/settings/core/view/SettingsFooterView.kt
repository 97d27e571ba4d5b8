package com.caltarex.settings.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.caltarex.settings.core.R
import com.caltarex.settings.core.SocialNetwork
import unnamed.BuildConfigInfoProvider
import unnamed.CopyOnLongClickListener
import unnamed.KoinHolder
import unnamed.LocalizedContextHolder
import unnamed.VersionCopyAction
import unnamed.addClickListener
import unnamed.copyableText

class SettingsFooterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attributeSet, defStyleAttr), View.OnClickListener {
    private var socialLinkClickListener: ((SocialNetwork) -> Unit)? = null

    /**
     * Inflating with this as the root attaches the layout's children straight to this view.
     */
    init {
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.view_settings_footer,
                this
            )

        // A layout missing any of these views fails here, not on a later click.
        val facebookButton = this.findViewById<AppCompatImageButton>(R.id.facebookButton)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.facebookButton)}")
        val instagramButton = this.findViewById<AppCompatImageButton>(R.id.instagramButton)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.instagramButton)}")
        val redditButton = this.findViewById<AppCompatImageButton>(R.id.redditButton)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.redditButton)}")
        val twitterButton = this.findViewById<AppCompatImageButton>(R.id.twitterButton)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.twitterButton)}")
        val versionLabel = this.findViewById<TextView>(R.id.versionLabel)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.versionLabel)}")
        val youtubeButton = this.findViewById<AppCompatImageButton>(R.id.youtubeButton)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.youtubeButton)}")

        val buildConfigInfoProvider = KoinHolder.getKoin().scopeRegistry.rootScope
            .get(null, BuildConfigInfoProvider::class, null) as BuildConfigInfoProvider
        versionLabel.text =
            LocalizedContextHolder.context.getString(
                com.caltarex.resources.R.string.settings_version_label,
                buildConfigInfoProvider.versionName
            )
        orientation = VERTICAL
        // MATCH_PARENT width, WRAP_CONTENT height.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        facebookButton.addClickListener(this)
        twitterButton.addClickListener(this)
        instagramButton.addClickListener(this)
        youtubeButton.addClickListener(this)
        redditButton.addClickListener(this)
        val versionCopyAction = VersionCopyAction(this)
        val copyableText = versionLabel.copyableText()
        // A long press on the version label copies its text.
        versionLabel.setOnLongClickListener(CopyOnLongClickListener(copyableText, versionCopyAction))
    }

    /**
     * Clicks arriving before setupWith are dropped. Ids not listed return without calling the
     * listener.
     */
    override fun onClick(view: View) {
        val listener = socialLinkClickListener
        val id = view.id

        listener?.invoke(
            when (id) {
                R.id.facebookButton -> SocialNetwork.FACEBOOK
                R.id.twitterButton -> SocialNetwork.TWITTER
                R.id.instagramButton -> SocialNetwork.INSTAGRAM
                R.id.youtubeButton -> SocialNetwork.YOUTUBE
                R.id.redditButton -> SocialNetwork.REDDIT
                else -> return
            }
        )
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setupWith(socialLinkClickListener: (SocialNetwork) -> Unit) {
        this.socialLinkClickListener = socialLinkClickListener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
