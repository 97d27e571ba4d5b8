/*
 * Holds view and context helpers for layout direction, fading, clicks, haptics, dp conversion,
 * insets and theme colors. Most are extensions on View, and they are exposed to Java as ViewUtils.
 * The dp conversions read display metrics from AppContext.requireContext(), so they need the app
 * context to be set first. fadeVisibility and cancelAnimations work as a pair: each fade first
 * cancels the running animation, so only the latest fade decides the final visibility.
 */
@file:JvmName("ViewUtils")

package app.core

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.caltarex.core.extensions.SpaceType
import kotlin.time.Duration.Companion.milliseconds

const val VERTICAL_SCROLL_THRESHOLD_FOR_KEYBOARD_PX = 10

val Context.isRtlLayout: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

fun View.isRtl(): Boolean {
    // A view counts as RTL if either the context's configuration or the view itself is laid out
    // right to left.
    return context.isRtlLayout || layoutDirection == View.LAYOUT_DIRECTION_RTL
}

@JvmOverloads
fun View?.fadeVisibility(makeVisible: Boolean, durationMs: Long = 200) {
    if (this == null) {
        return
    }
    // Cancelling drops the end action of a fade-out still running, so a view being shown is not
    // later set to GONE.
    cancelAnimations()
    val isVisible = visibility == View.VISIBLE
    // A VISIBLE view at alpha 0.5 doesn't pass this check, so it restarts from alpha 0. Hiding a
    // view that is INVISIBLE or GONE does nothing.
    if ((makeVisible && isVisible && this.alpha == 1f) || (!makeVisible && !isVisible)) {
        return
    }
    val listener: () -> Unit = {}
    if (makeVisible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .alpha(1f)
            .setDuration(durationMs)
            .setStartDelay(0L)
            .withEndAction { listener() }
            .start()
    } else {
        animate()
            .alpha(0f)
            .setDuration(durationMs)
            .setStartDelay(0L)
            .withEndAction {
                // GONE is set only once the fade-out finishes, so the view keeps its space while
                // fading.
                visibility = View.GONE
                listener()
            }
            .start()
    }
}

fun View.cancelAnimations() {
    clearAnimation()
    animate().setListener(null).cancel()
}

fun View.getDimenPixels(id: Int): Int {
    return context.applicationContext.applicationContext.resources.getDimensionPixelSize(id)
}

fun View.setThrottledClickListener(listener: View.OnClickListener) {
    // Taps that come within 600 ms of the last accepted one are throttled.
    setNamedOnClickListener(this, ThrottledClickListener(600.milliseconds, listener))
}

/**
 * Below API 30 it reads the system haptic setting; a read failure counts as off. With the setting
 * off it vibrates for 50 ms at the default amplitude (-1). In every other case it uses the view's
 * haptic feedback.
 */
fun View.vibrateOrHaptic() {
    if (!HapticFeedbackPreferences.isHapticFeedbackEnabled) {
        return
    }
    if (Build.VERSION.SDK_INT < 30) {
        val hapticFeedbackSetting = try {
            Settings.System.getInt(context.contentResolver, "haptic_feedback_enabled", 0)
        } catch (e: Throwable) {
            0
        }
        if (hapticFeedbackSetting == 0) {
            // System haptic feedback is off, so vibrate directly
            try {
                if (!HapticFeedbackPreferences.isHapticFeedbackEnabled) {
                    return
                }
                val vibrator = if (Build.VERSION.SDK_INT >= 31) {
                    (context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
                } else {
                    context.getSystemService("vibrator") as Vibrator
                }
                vibrator.vibrate(VibrationEffect.createOneShot(50L, -1))
            } catch (e: Throwable) {
            }
            return
        }
    }
    performHapticFeedback(6)
}

fun View.postAction(action: () -> Unit) {
    post { action() }
}

fun TextView.alignTextByDirection() {
    gravity = if (isRtl()) Gravity.RIGHT else Gravity.LEFT
}

fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

/**
 * For example, 8 dp at density 2.0 gives 16f.
 */
fun dpToPxFloat(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), AppContext.requireContext().resources.displayMetrics)

/** Rejects a null tag (the non-null parameter check) before a dialog is shown under it. */
@Suppress("UNUSED_PARAMETER")
fun validateTag(tag: String) {
}

/** Sets the listener through the named click listener, as the other click setters do. */
fun setOnClickListener(view: View, listener: View.OnClickListener) {
    setNamedOnClickListener(view, listener)
}

/** The view binding of this fragment, bound from its view; onDestroy gets it when the view goes. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T, onDestroy: (T) -> Unit = {}): ViewBindingDelegate =
    ViewBindingDelegate(this, bind, onDestroy)

/** Gives the view horizontal padding for the navigation bars, as CoroutineUtils.applyPaddingHorizontal. */
fun View.applyInsets() {
    Flows.onApplyWindowInsets(this) {
        InsetsSpec.configure(it, true, true, false, false, SpaceApplier(SpaceType.PADDING, 1), 252)
    }
}

/**
 * The result is rounded: 3 dp at density 1.5 is 4.5, which rounds to 5.
 */
fun Int.dpToPx(): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), AppContext.requireContext().resources.displayMetrics))

/** The color the theme attribute resolves to. */
fun Context.resolveThemeColor(attr: Int): Int {
    val value = TypedValue()
    // A theme missing the attribute throws instead of returning a default color.
    if (!theme.resolveAttribute(attr, value, true)) {
        throw IllegalStateException("There is no value for the " + resources.getResourceName(attr) + " attribute in the theme")
    }
    // A resolved resource id is looked up as a color resource. Otherwise value.data already holds
    // the color inline.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
