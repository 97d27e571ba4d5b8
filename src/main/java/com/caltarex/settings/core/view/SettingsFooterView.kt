/*
 * A settings footer that inflates its own layout, shows the app version and turns taps on five
 * social buttons into a SocialLinkType passed to a callback. Construction fails at once if any
 * expected child view is missing. The callback is supplied later through setupWith, and taps
 * before that or on other views do nothing. Long-pressing the version label copies its text to the
 * clipboard.
 */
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
import android.content.ClipData
import android.content.ClipboardManager
import com.caltarex.settings.core.SocialLinkType
import app.core.LocalizedContextHolder

class SettingsFooterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attributeSet, defStyleAttr), View.OnClickListener {
    private var socialLinkClickListener: ((SocialLinkType) -> Unit)? = null

    init {
        // Passing this view as root attaches the layout's children directly under this
        // LinearLayout.
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.view_settings_footer,
                this
            )

        // Each lookup throws with the resource name, so a layout lacking an ID fails here instead
        // of later on a null view.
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

        // The version label is formatted with the localized context rather than this view's
        // context.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        versionLabel.text =
            LocalizedContextHolder.context.getString(
                com.caltarex.resources.R.string.settings_version_label,
                versionName
            )
        orientation = VERTICAL
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        facebookButton.setOnClickListener(this)
        twitterButton.setOnClickListener(this)
        instagramButton.setOnClickListener(this)
        youtubeButton.setOnClickListener(this)
        redditButton.setOnClickListener(this)
        // Returning true marks the long press as handled.
        versionLabel.setOnLongClickListener {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("version", versionLabel.text))
            true
        }
    }

    override fun onClick(view: View) {
        val listener = socialLinkClickListener
        val id = view.id

        // The else branch returns from onClick without calling the listener, so only the five
        // buttons ever reach it.
        listener?.invoke(
            when (id) {
                R.id.facebookButton -> SocialLinkType.FACEBOOK
                R.id.twitterButton -> SocialLinkType.TWITTER
                R.id.instagramButton -> SocialLinkType.INSTAGRAM
                R.id.youtubeButton -> SocialLinkType.YOUTUBE
                R.id.redditButton -> SocialLinkType.REDDIT
                else -> return
            }
        )
    }

    fun setupWith(socialLinkClickListener: (SocialLinkType) -> Unit) {
        this.socialLinkClickListener = socialLinkClickListener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
