/*
 * Renders a subscription panel with two subscription buttons, a restore button, error views with a
 * retry button, a loading overlay and an offer countdown line. Assigning a new state resets the
 * buttons, titles, error views and discount group to hidden or disabled, and drops the timer to
 * NONE. The timer state decides which main-thread handler message loop runs. The update loop
 * rewrites the countdown every 30 seconds until it reaches zero, then the colour loop flips the
 * text colour each second. Pending messages are removed on detach and restarted from the current
 * timer state on attach.
 */
package com.caltarex.component.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.caltarex.component.R
import java.util.TimeZone
import unnamed.DebugLog
import unnamed.SubscriptionButtonsGroupViewBinding
import unnamed.SubscriptionButtonsState
import unnamed.TimerState
import unnamed.dp
import unnamed.getAttrColor
import unnamed.setClickListener
import unnamed.setVisibleWithAnimation
import unnamed.zr4

class SubscriptionButtonsGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TIMER_UPDATE_INTERVAL_MS = 30L * DateUtils.SECOND_IN_MILLIS
        private const val TIMER_TOGGLE_TEXT_COLOR_INTERVAL_MS = 1L * DateUtils.SECOND_IN_MILLIS

        private const val MESSAGE_UPDATE_TIMER_TEXT = 1
        private const val MESSAGE_TOGGLE_TIMER_TEXT_COLOR = 2

        /**
         * Shared callback for the view's handler. It returns true for the two timer messages so
         * they count as handled, and false for any other what value.
         */
        private fun handleMessage(view: SubscriptionButtonsGroupView, message: Message): Boolean {
            return when (message.what) {
                MESSAGE_UPDATE_TIMER_TEXT -> {
                    // With no end time, the message is consumed without touching the text or
                    // scheduling another, which ends the update loop.
                    val offerEndTimeMs = view.offerEndTimeMs ?: return true

                    // Remaining offer time in seconds, never negative
                    val currentTimeMillis = System.currentTimeMillis()
                    // Besides the current time, this also subtracts the default time zone's offset
                    // at the current instant from the end time.
                    val timeRemainingSeconds = ((offerEndTimeMs - currentTimeMillis - TimeZone.getDefault().getOffset(currentTimeMillis)) / 1000).coerceAtLeast(0L)
                    val timeSpan = SpannableStringBuilder()
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val boldStart = timeSpan.length
                    run {
                        val daysShort = view.context.getString(com.caltarex.resources.R.string.time_format_days_short)
                        val hoursShort = view.context.getString(com.caltarex.resources.R.string.time_format_hours_short)
                        val minutesShort = view.context.getString(com.caltarex.resources.R.string.time_format_minutes_short)
                        // Example: 90061 s gives 1501 minutes, then 25 hours, then 1 day; 25 % 24
                        // = 1 hour and 1501 % 60 = 1 minute, so each field prints "01" followed by
                        // its short unit. Days are not wrapped, so 100 or more days print three
                        // digits.
                        val minutesRemaining = timeRemainingSeconds / 60
                        val hoursRemaining = minutesRemaining / 60
                        val daysRemaining = hoursRemaining / 24
                        val days = daysRemaining
                        val hours = hoursRemaining % 24
                        val minutes = minutesRemaining % 60
                        val timerText = "${String.format("%02d", days)}$daysShort ${String.format("%02d", hours)}$hoursShort ${String.format("%02d", minutes)}$minutesShort"
                        timeSpan.append(timerText)
                    }
                    // boldStart is 0 here, so the bold span covers the whole timer text.
                    timeSpan.setSpan(boldSpan, boldStart, timeSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val string = SpannedString(timeSpan)
                    // getString with format arguments returns a plain String and drops the span.
                    // The builder therefore finds the plain timer text and swaps in the styled
                    // copy. If the text is not found, the line stays unbolded.
                    view.viewBinding.offerLimitTimeTextView.text = SpannableStringBuilder(view.context.getString(com.caltarex.resources.R.string.subscription_offer_limit_time, string)).apply {
                        val startIndex = indexOf(string.toString())
                        if (startIndex != -1) {
                            replace(startIndex, startIndex + string.toString().length, string)
                        }
                    }

                    // A new tick is queued only while time remains. At zero, the timerState setter
                    // cancels both loops and posts the colour message instead.
                    if (timeRemainingSeconds > 0) {
                        view.handler.sendEmptyMessageDelayed(MESSAGE_UPDATE_TIMER_TEXT, TIMER_UPDATE_INTERVAL_MS)
                    } else {
                        view.timerState = TimerState.TOGGLE_COLOR
                    }
                    true
                }

                MESSAGE_TOGGLE_TIMER_TEXT_COLOR -> {
                    val timeRemaining = view.offerEndTimeMs?.let { offerEndTimeMs ->
                        val currentTimeMillis = System.currentTimeMillis()
                        ((offerEndTimeMs - currentTimeMillis - TimeZone.getDefault().getOffset(currentTimeMillis)) / 1000).coerceAtLeast(0L)
                    }
                    // Blinking runs only once the end has passed. Otherwise the accent colour is
                    // restored and nothing is rescheduled, which stops this loop.
                    if (timeRemaining != null && timeRemaining <= 0) {
                        // Any colour other than the accent, including the starting one, turns to
                        // the accent first. From then on, the colour alternates with the
                        // destructive colour each second.
                        val color = if (view.viewBinding.offerLimitTimeTextView.currentTextColor == view.context.getAttrColor(R.attr.accentColorPrimary)) {
                            view.context.getAttrColor(R.attr.colorDestructive)
                        } else {
                            view.context.getAttrColor(R.attr.accentColorPrimary)
                        }
                        view.setOfferLimitTimeTextViewColor(color)
                        view.handler.sendEmptyMessageDelayed(MESSAGE_TOGGLE_TIMER_TEXT_COLOR, TIMER_TOGGLE_TEXT_COLOR_INTERVAL_MS)
                    } else {
                        view.setOfferLimitTimeTextViewColor(view.context.getAttrColor(R.attr.accentColorPrimary))
                    }
                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    private val viewBinding: SubscriptionButtonsGroupViewBinding

    /**
     * Reassigning an equal state does nothing, so the views are reset only on an actual change.
     */
    var state: SubscriptionButtonsState = SubscriptionButtonsState.Loaded
        set(value) {
            if (field != value) {
                field = value
                hideAllViews()
            }
        }

    /**
     * Assigning an equal value neither restarts nor cancels the running loop. Only a change calls
     * applyTimerState.
     */
    private var timerState: TimerState = TimerState.NONE
        set(value) {
            if (field != value) {
                field = value
                applyTimerState()
            }
        }

    /**
     * Read from the styleable attributes in init. It decides whether a hidden countdown keeps its
     * space (INVISIBLE) or collapses (GONE).
     */
    private var enableOfferTimer = false

    private val offerEndTimeMs: Long?
        get() = null

    /**
     * Bound to the main looper, so the message callbacks change views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper()) { handleMessage(this, it) }

    fun setShortSubscriptionButtonClickListener(listener: View.OnClickListener?) {
        viewBinding.shortSubscriptionButton.setClickListener(listener)
    }

    fun setLongSubscriptionButtonClickListener(listener: View.OnClickListener?) {
        viewBinding.longSubscriptionButton.setClickListener(listener)
    }

    fun setRestorePurchasesButtonClickListener(listener: View.OnClickListener?) {
        viewBinding.restorePurchasesButton.setClickListener(listener)
    }

    fun setErrorRetryButtonClickListener(listener: View.OnClickListener?) {
        viewBinding.errorRetryButton.setClickListener(listener)
    }

    /**
     * Restarts the message loop that onDetachedFromWindow cancelled. The timer state itself was
     * left unchanged on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyTimerState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeMessages(MESSAGE_UPDATE_TIMER_TEXT)
        handler.removeMessages(MESSAGE_TOGGLE_TIMER_TEXT_COLOR)
    }

    /**
     * Each branch clears both message kinds first, so at most one loop is pending.
     * sendEmptyMessage runs the first tick without delay.
     */
    private fun applyTimerState() {
        when (timerState) {
            TimerState.NONE -> {
                handler.removeMessages(MESSAGE_UPDATE_TIMER_TEXT)
                handler.removeMessages(MESSAGE_TOGGLE_TIMER_TEXT_COLOR)
            }

            TimerState.UPDATE_TIME -> {
                handler.removeMessages(MESSAGE_UPDATE_TIMER_TEXT)
                handler.removeMessages(MESSAGE_TOGGLE_TIMER_TEXT_COLOR)
                handler.sendEmptyMessage(MESSAGE_UPDATE_TIMER_TEXT)
            }

            TimerState.TOGGLE_COLOR -> {
                handler.removeMessages(MESSAGE_UPDATE_TIMER_TEXT)
                handler.removeMessages(MESSAGE_TOGGLE_TIMER_TEXT_COLOR)
                handler.sendEmptyMessage(MESSAGE_TOGGLE_TIMER_TEXT_COLOR)
            }
        }

        // An active timer always shows the line. Otherwise it reserves its space only when the
        // offer timer is enabled.
        viewBinding.offerLimitTimeTextView.visibility = when {
            timerState != TimerState.NONE -> View.VISIBLE
            enableOfferTimer -> View.INVISIBLE
            else -> View.GONE
        }
    }

    /**
     * Called from init and from the state setter. The only view it may show is the loading
     * overlay, whose visibility follows whether state is Loaded.
     */
    private fun hideAllViews() {
        viewBinding.subscriptionsLoadingProgressLayout.setVisibleWithAnimation(state is SubscriptionButtonsState.Loaded)
        viewBinding.shortSubscriptionButton.isEnabled = false
        viewBinding.longSubscriptionButton.isEnabled = false
        viewBinding.errorTitleTextView.isVisible = false
        viewBinding.errorSubtitleTextView.isVisible = false
        viewBinding.errorRetryButton.isVisible = false
        viewBinding.offerLimitTimeTextView.visibility = if (enableOfferTimer) View.INVISIBLE else View.GONE
        viewBinding.shortSubscriptionButton.isInvisible = true
        viewBinding.shortSubscriptionTitle.isInvisible = true
        viewBinding.shortSubscriptionSubtitle.isInvisible = true
        viewBinding.longSubscriptionButton.isInvisible = true
        viewBinding.longSubscriptionTitle.isInvisible = true
        viewBinding.longSubscriptionSubtitle.isInvisible = true
        viewBinding.annualDiscountGroup.isInvisible = true
        timerState = TimerState.NONE
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_subscription_buttons_group, this)

        viewBinding = SubscriptionButtonsGroupViewBinding.bind(this)
        DebugLog.trackView(this)

        // Without attrs, the layout's defaults stay in place and enableOfferTimer stays false.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubscriptionButtonsGroupView, defStyleAttr, 0)

            // -1 is the "not set" default, so a colour attribute that is not given leaves the
            // layout's tint untouched.
            typedArray
                .getColor(R.styleable.SubscriptionButtonsGroupView_buttonsGroupShortSubscriptionButtonColor, -1)
                .takeIf { it != -1 }
                ?.let { viewBinding.shortSubscriptionButton.backgroundTintList = ColorStateList.valueOf(it) }

            // The long-button colour is also applied to the annual discount badge's stroke and
            // text.
            typedArray
                .getColor(R.styleable.SubscriptionButtonsGroupView_buttonsGroupLongSubscriptionButtonColor, -1)
                .takeIf { it != -1 }
                ?.let { color ->
                    viewBinding.longSubscriptionButton.backgroundTintList = ColorStateList.valueOf(color)
                    viewBinding.annualDiscountBackground.strokeColor = ColorStateList.valueOf(color)
                    viewBinding.annualDiscountTextView.setTextColor(color)
                }

            typedArray
                .getColor(R.styleable.SubscriptionButtonsGroupView_buttonsGroupLoadingOverlayBackgroundColor, -1)
                .takeIf { it != -1 }
                ?.let { viewBinding.subscriptionsLoadingProgressLayout.setBackgroundColor(it) }

            enableOfferTimer = typedArray.getBoolean(R.styleable.SubscriptionButtonsGroupView_buttonsGroupEnableOfferTimer, false)
            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }

        // Replaces any XML top padding with 12.dp. Turning off clipToPadding lets children draw
        // into that padding.
        setPadding(paddingLeft, 12.dp, paddingRight, paddingBottom)
        clipToPadding = false

        // Must run after enableOfferTimer is read, so the hidden countdown gets the right
        // visibility. It is called directly because the state setter ignores the unchanged Loaded
        // value.
        hideAllViews()
    }

    /**
     * The text colour set here is what the colour loop later reads back through currentTextColor.
     */
    private fun setOfferLimitTimeTextViewColor(color: Int) {
        viewBinding.offerLimitTimeTextView.setTextColor(color)
        zr4.f(viewBinding.offerLimitTimeTextView, ColorStateList.valueOf(color))
    }
}
