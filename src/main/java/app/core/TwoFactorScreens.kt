package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.caltarex.profile.auth.twofactor.presentation.login.Banner

/** The save-backup-code screen's back: it leaves the screen as done does. */
class BackPressedCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().popBackStack()
    }
}

/** Puts the text on the clipboard as plain text. */
fun Fragment.copySavedPlainTextToClipboard(text: CharSequence) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("backup code", text))
}

/** The delay before a screen's keyboard shows. */
const val defaultKeyboardDelay = 300L

fun View.showKeyboardDelayed(delayMillis: Long = defaultKeyboardDelay) = UiExtensions.focusAndShowKeyboard(this, delayMillis, 0)

/** Sets the title of the screen's toolbar. */
fun Fragment.setToolbarTitle(@StringRes title: Int) {
    view?.findViewById<Toolbar>(com.caltarex.component.R.id.toolbar)?.setTitle(title)
}

/** A screen's banner line: shows a banner's message until it is tapped, which dismisses it. */
class BannerBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        visibility = GONE
    }

    fun showBanner(banner: Banner) {
        setText(banner.message)
        visibility = VISIBLE
        setOnClickListener {
            visibility = GONE
            banner.onDismiss()
        }
    }
}
