/*
 * Implements a swipe-to-confirm control. The user drags a thumb along the track; past halfway, the
 * icon and track tint animate to a confirmed look. On release past halfway the thumb settles at
 * the far end, otherwise it animates back to the start. All translations are signed by the layout
 * direction, so right-to-left layouts swipe leftward. setState restyles the control for idle,
 * disabled and progress, and keeps a disabled state for a minimum period, deferring later
 * requests. A two-step nudge plays on attach until a persisted flag records that it ended, and
 * also on a tap. The width is capped at the screen width.
 */
package com.caltarex.component.button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.caltarex.component.R
import com.caltarex.core.preferences.`Preferences$EncryptionMode` as EncryptionMode
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.core.ButtonData
import app.core.ConfirmationState
import app.core.EncryptedBoolean
import app.core.EncryptedPreferences
import app.core.PreferenceAccessor
import app.core.SwipeButtonViews
import app.core.SwipeListener
import app.core.TitleOnlyButtonData
import app.core.TitleSubtitleButtonData
import app.core.ViewBinderUtils
import app.core.applyInsets
import app.core.cancelAnimations
import app.core.getThemeColorStateList
import app.core.isRtl
import app.core.resolveThemeColor
import app.core.vibrateOrHaptic

@SuppressLint("ClickableViewAccessibility")
class SwipeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoroutineScope {
    /**
     * Public read-only view of the state; it changes only through setState.
     */
    val state: ButtonState
        get() = _state

    private val job = Job()
    /**
     * Launched coroutines run on the main dispatcher as children of job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    private val views: SwipeButtonViews
    private var _state: ButtonState = ButtonState.IDLE
    private var _buttonData: ButtonData? = null
    /**
     * Records when setState last applied DISABLED; it is measured against MIN_DISABLED_PERIOD_MS.
     */
    private var disabledTimestampMs = 0L
    /**
     * Holds the latest request made during the minimum disabled period. Every deferred callback
     * applies whatever is stored, and setState clears it first, so only the newest request takes
     * effect and later callbacks find null.
     */
    private var pendingState: ButtonState? = null
    /**
     * Setting the same value does nothing. Entering CONFIRMED vibrates. Unless the state is
     * DISABLED, the icon fades out over 100 ms, is swapped to the check or arrow with its tint,
     * and fades back in, while the track tint animates between brand and positive colors. In
     * DISABLED only the field changes.
     */
    internal var confirmationState: ConfirmationState = ConfirmationState.NOT_CONFIRMED
        set(newValue) {
            if (field == newValue) return
            if (newValue == ConfirmationState.CONFIRMED) vibrateOrHaptic()
            field = newValue
            if (_state != ButtonState.DISABLED) {
                val iconRes = if (newValue == ConfirmationState.NOT_CONFIRMED) {
                    arrowIconRes
                } else {
                    checkIconRes
                }
                val iconColorAttr = if (newValue == ConfirmationState.NOT_CONFIRMED) {
                    R.attr.fillColorBrandPrimary
                } else {
                    R.attr.fillColorPositivePrimary
                }
                views.thumbIcon.cancelAnimations()
                views.thumbIcon.animate()
                    .alpha(0f)
                    .setDuration(100)
                    .withEndAction {
                        views.thumbIcon.setImageResource(iconRes)
                        views.thumbIcon.imageTintList = context.getThemeColorStateList(iconColorAttr)
                        views.thumbIcon.animate().alpha(1f).setDuration(100).start()
                    }
                    .start()

                val fromColorAttr = if (newValue == ConfirmationState.NOT_CONFIRMED) {
                    R.attr.fillColorPositivePrimary
                } else {
                    R.attr.fillColorBrandPrimary
                }
                val fromColor = context.resolveThemeColor(fromColorAttr)
                val toColorAttr = if (newValue == ConfirmationState.NOT_CONFIRMED) {
                    R.attr.fillColorBrandPrimary
                } else {
                    R.attr.fillColorPositivePrimary
                }
                val toColor = context.resolveThemeColor(toColorAttr)

                // The view's own property animator serves only as a 0-to-1 ticker over 300 ms. At
                // fraction 0.5 the tint is the per-channel midpoint of fromColor and toColor.
                animate().setUpdateListener { animator ->
                    val color = colorEvaluator.evaluate(animator.animatedFraction, fromColor, toColor) as Int
                    setBackgroundTintList(ColorStateList.valueOf(color))
                }
                    .setDuration(300)
                    .start()
            }
        }
    private val colorEvaluator = ArgbEvaluator()
    private val arrowIconRes: Int
    private val checkIconRes: Int
    private val direction: Int

    /**
     * This is the far-end thumb translation: track width minus the thumb's horizontal margins and
     * its width, times direction. For example, width 400, margins 8 and 8, and thumb width 56 give
     * 328, or -328 in RTL. It is recomputed on every read, so it follows layout changes.
     */
    private val iconMaxTranslationX: Float
        get() {
            val layoutParams = views.thumb.layoutParams as ViewGroup.MarginLayoutParams
            val layoutParamsMargin = layoutParams.leftMargin + layoutParams.rightMargin
            return (width - layoutParamsMargin - views.thumb.width).toFloat() * direction
        }

    /**
     * Set on the first touch-down; afterwards startAnimation does nothing.
     */
    private var isLocked = false
    /**
     * Prevents overlapping nudges. The AnimatorSet end listener clears it.
     */
    private var stepsStarted = false

    private var animatorSet: AnimatorSet? = null

    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * Step one pushes the thumb 25 px toward the far end over 350 ms. Step two waits 700 ms, then
     * returns it over 250 ms. Both are lazy because views and direction are only assigned in the
     * init block, which runs after these declarations.
     */
    private val animationStep1 by lazy {
        ObjectAnimator.ofFloat(views.thumb, View.TRANSLATION_X, 0f, 25f * direction)
            .apply {
                duration = 350
                interpolator = this@SwipeButton.interpolator
            }
    }

    private val animationStep2 by lazy {
        ObjectAnimator.ofFloat(views.thumb, View.TRANSLATION_X, 25f * direction, 0f)
            .apply {
                startDelay = 700
                duration = 250
                interpolator = this@SwipeButton.interpolator
            }
    }

    /**
     * Builds the unencrypted persisted flag, default false, that records whether the nudge has
     * ended. The matching accessor is picked from the store's per-type hash codes, and a type with
     * no match throws when the view is constructed.
     */
    private val introductionCompletedPref: EncryptedBoolean = run {
        val name = "isButtonIntroductionCompleted"
        val encryptionMode = EncryptionMode.ENCRYPTION_DISABLED
        // Preferences are picked by the hash code of the value type's class name
        val preferenceHashCode = Boolean::class.javaObjectType.name.hashCode()
        EncryptedPreferences.INSTANCE.run {
            when (preferenceHashCode) {
                EncryptedPreferences.getBooleanHashCode() -> {
                    PreferenceAccessor(encryptionMode, 0)
                }

                EncryptedPreferences.getIntegerHashCode() -> {
                    PreferenceAccessor(encryptionMode, 4)
                }

                EncryptedPreferences.getLongHashCode() -> {
                    PreferenceAccessor(encryptionMode, 2)
                }

                EncryptedPreferences.getFloatHashCode() -> {
                    PreferenceAccessor(encryptionMode, 3)
                }

                EncryptedPreferences.getStringHashCode() -> {
                    PreferenceAccessor(encryptionMode, 1)
                }

                else -> {
                    throw NoWhenBranchMatchedException(
                        "Preferences for type ${Boolean::class.javaObjectType} not found"
                    )
                }
            }
        }.let { prefDelegate ->
            EncryptedBoolean(EncryptedPreferences.INSTANCE, prefDelegate, name, false)
        }
    }

    /**
     * Each read and write goes through the persisted preference, so the value survives new
     * instances of this view.
     */
    private var isButtonIntroductionCompleted by introductionCompletedPref

    /**
     * Set only when the settle-to-end animation finishes.
     */
    private var settledConfirmed = false

    /**
     * Animates the thumb back to 0 over 400 ms. Each frame is routed through updateThumbPosition,
     * so the confirmation state and text alpha follow the return. The far-end value is captured
     * once, when the animation starts.
     */
    fun resetThumb() {
        val translationX = iconMaxTranslationX
        val t = views.thumb
            .animate()
            .translationX(0f)
            .setUpdateListener { updateThumbPosition(views.thumb.translationX, translationX) }
            .setDuration(400)

        t.start()
    }

    /**
     * Runs both steps in sequence. An AnimatorSet also calls onAnimationEnd when cancelled, so a
     * nudge stopped by setState is persisted as completed too, and attach will not replay it.
     */
    fun startAnimation() {
        if (isLocked) return
        if (stepsStarted) return

        stepsStarted = true
        animatorSet = AnimatorSet().apply {
            playSequentially(animationStep1, animationStep2)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    stepsStarted = false
                    isButtonIntroductionCompleted = true
                }
            })
            start()
        }
    }

    /**
     * Progress is translation divided by the far end, and is positive in both directions because
     * both share a sign. At or below 0.5 the state is not confirmed. Text alpha is 1 - 2p in the
     * first half, so p = 0.25 gives 0.5, and 0 after that.
     */
    fun updateThumbPosition(translationX: Float, maxTranslationX: Float) {
        views.thumb.translationX = translationX
        val progress = translationX / maxTranslationX
        if (progress <= 0.5) {
            confirmationState = ConfirmationState.NOT_CONFIRMED
        } else {
            confirmationState = ConfirmationState.CONFIRMED
        }
        // the text fades out during the first half of the swipe
        views.textContainer.alpha = if (progress <= 0.5) -2 * progress + 1 else 0f
    }

    /**
     * Magnitudes are compared so the test works in RTL. With a far end of 328, release at 200
     * settles the thumb, while release at 150 resets it.
     */
    private fun onThumbReleased(translationX: Float, maxTranslationX: Float) {
        if (abs(translationX) > abs(maxTranslationX) / 2) {
            settleToConfirmedState()
        } else {
            resetThumb()
        }
    }

    /**
     * Slides the thumb to the far end over 400 ms, updating state and alpha on every frame, as
     * resetThumb does in reverse.
     */
    private fun settleToConfirmedState() {
        val translationX = iconMaxTranslationX
        views.thumb
            .animate()
            .translationX(translationX)
            .setUpdateListener { updateThumbPosition(views.thumb.translationX, translationX) }
            .withEndAction { settledConfirmed = true }
            .setDuration(400)
            .start()
    }

    init {
        // The layout is inflated directly into this view, so requireChild searches this.
        LayoutInflater.from(context).inflate(R.layout.button_swipe, this)

        fun <T : View> requireChild(id: Int): T =
            ViewBinderUtils.findChildViewById(id, this)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        views = SwipeButtonViews(
            pixelTracker = requireChild(R.id.pixelTrackerView),
            progressIndicator = requireChild(R.id.progressIndicator),
            subtitle = requireChild(R.id.subtitle),
            textContainer = requireChild(R.id.textContainer),
            thumb = requireChild(R.id.thumb),
            thumbIcon = requireChild(R.id.thumbIcon),
            title = requireChild(R.id.title),
        )
        // The state is assigned directly here; the styled-attribute block below then applies the
        // configured state through setState.
        _state = ButtonState.IDLE
        arrowIconRes = if (isRtl()) R.drawable.ic_arrow_left_24 else R.drawable.ic_arrow_right_24
        checkIconRes = R.drawable.ic_check
        // Direction and arrow icon are both fixed from isRtl once, at construction.
        direction = if (isRtl()) -1 else 1  // determines if it's ltr or rtl
        applyInsets()
        setBackgroundResource(R.drawable.shape_rounded_rectangle_m)
        setBackgroundTintList(context.getThemeColorStateList(R.attr.fillColorBrandPrimary))
        // Returning true claims the whole gesture for this listener. Down stops future nudges.
        // Move clamps between 0 and the far end, on the side given by its sign. Up picks settle or
        // reset by position, and cancel always resets.
        views.thumb.setOnTouchListener(object : View.OnTouchListener {
            private var touchStartX = 0f

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val maxTranslationX = iconMaxTranslationX
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        isLocked = true
                        // This stores the finger's offset from the current translation, so a drag
                        // resumes from wherever the thumb is. For example, with the thumb at 100
                        // and the finger at raw 300, the offset is 200; moving the finger to 350
                        // gives a translation of 150.
                        touchStartX = event.rawX - view.translationX
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val translationX = event.rawX - touchStartX
                        updateThumbPosition(
                            if (maxTranslationX < 0) {
                                translationX.coerceIn(maxTranslationX, 0f)
                            } else {
                                translationX.coerceIn(0f, maxTranslationX)
                            },
                            maxTranslationX,
                        )
                    }

                    MotionEvent.ACTION_UP -> onThumbReleased(view.translationX, maxTranslationX)

                    MotionEvent.ACTION_CANCEL -> resetThumb()
                }
                return true
            }
        })
        // The state attribute is read as an enum ordinal, so its values must follow IDLE,
        // DISABLED, PROGRESS order; an out-of-range value throws. A subtitle without a title
        // throws at the non-null assertion, and a blank title alone sets no data. The finally
        // block recycles the array even on those failures.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SwipeButton, 0, 0).run {
            try {
                val title = getString(R.styleable.SwipeButton_swipeButtonTitle)
                val subtitle = getString(R.styleable.SwipeButton_swipeButtonSubtitle)
                val state = ButtonState.entries[getInt(R.styleable.SwipeButton_swipeButtonState, 0)]
                // This runs before any button data exists, so setState leaves the thumb icon image
                // unchanged here.
                setState(state)
                when {
                    subtitle != null -> {
                        setButtonData(
                            TitleSubtitleButtonData(title = title!!, subtitle = subtitle),
                        )
                    }
                    !title.isNullOrBlank() -> {
                        setButtonData(TitleOnlyButtonData(title = title))
                    }
                }
            } finally {
                recycle()
            }
        }
        // The superclass setter is used because this class's override throws. A tap on the track
        // replays the nudge, unless a touch has already locked it.
        super.setOnClickListener {
            startAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        views.pixelTracker.startTracking()

        // Runs on Main under job, whose children are cancelled on detach. The nudge plays automatically
        // until one has completed or been cancelled.
        launch {
            if (!isButtonIntroductionCompleted) {
                startAnimation()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // the width may change, so a confirmed thumb is moved to the new end position on the next loop tick
        post {
            if (confirmationState == ConfirmationState.CONFIRMED) {
                views.thumb.translationX = iconMaxTranslationX
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only children are cancelled, so job stays active and a later attach can launch again;
        // cancelling job itself would make later launches do nothing.
        job.cancelChildren()
    }

    /**
     * Caps the measured width at the display width and leaves the height alone. On a 1080 px wide
     * display, a measured 1200 becomes 1080.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val maxWidth = maxWidth.value
        setMeasuredDimension(if (measuredWidth > maxWidth) maxWidth else measuredWidth, measuredHeight)
    }

    /**
     * Replaces the track background with the data's resource and restyles the thumb. The icon is
     * reset to the arrow whatever the confirmation state is. The title is shown for both data
     * types, and the subtitle is hidden for title-only data.
     */
    fun setButtonData(data: ButtonData) {
        _buttonData = data
        minimumHeight = data.minHeight
        setBackgroundResource(data.backgroundRes)

        views.thumbIcon.setImageResource(arrowIconRes)
        views.thumbIcon.setPadding(
            data.iconPadding,
            data.iconPadding,
            data.iconPadding,
            data.iconPadding,
        )
        views.thumb.setBackgroundResource(data.thumbBackgroundRes)

        with(views.title) {
            when (data) {
                is TitleSubtitleButtonData -> {
                    text = data.title
                }
                is TitleOnlyButtonData -> {
                    text = data.title
                }
            }
        }
        with(views.subtitle) {
            when (data) {
                is TitleSubtitleButtonData -> {
                    text = data.subtitle
                    isVisible = true
                }
                is TitleOnlyButtonData -> {
                    isVisible = false
                }
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // This always throws IllegalStateException; taps reach startAnimation through the
        // superclass listener set in init.
        error("Cannot set OnClickListener. Use setSwipeListener instead.")
    }

    fun setSwipeListener(listener: SwipeListener) {
    }

    /**
     * true maps to IDLE and false to DISABLED, so setEnabled(false) in PROGRESS moves to DISABLED.
     * A request for the state already current returns early.
     */
    override fun setEnabled(enabled: Boolean) {
        val newState = if (enabled) ButtonState.IDLE else ButtonState.DISABLED
        if (newState == _state) return

        setState(newState)
    }

    /**
     * Under a ConstraintLayout the maximum width is limited to the display width. In frame and
     * linear parents, horizontal centering is OR-ed into the existing gravity. Other parameter
     * types pass through unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        when (params) {
            is ConstraintLayout.LayoutParams -> {
                params.matchConstraintMaxWidth = maxWidth.value
            }

            is FrameLayout.LayoutParams -> {
                params.gravity = params.gravity or Gravity.CENTER_HORIZONTAL
            }

            is LinearLayout.LayoutParams -> {
                params.gravity = params.gravity or Gravity.CENTER_HORIZONTAL
            }
        }
        super.setLayoutParams(params)
    }

    /**
     * If the view is disabled and less than 900 ms has passed since then, the request is stored
     * and retried after the remainder. For example, disabled at t = 1000 and setState(IDLE) at t =
     * 1300 posts a retry 600 ms later. Otherwise the new state is applied at once.
     */
    fun setState(value: ButtonState) {
        pendingState = null
        val currentTimeMillis = System.currentTimeMillis()

        if (_state == ButtonState.DISABLED) {
            if (currentTimeMillis - disabledTimestampMs < MIN_DISABLED_PERIOD_MS) {
                val postponeDelay =
                    (MIN_DISABLED_PERIOD_MS - (currentTimeMillis - disabledTimestampMs))
                        .let { if (it < 0) 0L else it }
                pendingState = value
                postDelayed(
                    { pendingState?.let { setState(it) } },
                    postponeDelay,
                )
                return
            }
        }

        if (value == ButtonState.DISABLED) {
            // The timestamp restarts every time DISABLED is applied, including DISABLED over
            // DISABLED once the period has passed.
            disabledTimestampMs = currentTimeMillis
        }

        _state = value
        // Running track, icon and nudge animations are stopped first so they cannot overwrite the
        // new styling.
        this.cancelAnimations()
        views.thumbIcon.cancelAnimations()
        animatorSet?.cancel()
        val isEnabled = value == ButtonState.IDLE
        val showProgress = value == ButtonState.PROGRESS

        super.setEnabled(isEnabled)
        views.title.isEnabled = isEnabled
        views.subtitle.isEnabled = isEnabled
        views.thumb.isEnabled = isEnabled
        // PROGRESS hides the thumb, keeps the text's space while making it invisible, and shows
        // the progress indicator.
        views.thumb.isVisible = showProgress.not()
        views.textContainer.isInvisible = showProgress
        views.progressIndicator.isVisible = showProgress
        val iconTintColorRes = when (value) {
            ButtonState.IDLE -> R.attr.fillColorBrandPrimary
            ButtonState.DISABLED, ButtonState.PROGRESS -> R.attr.fillColorQuaternary
        }
        val iconTint = context.getThemeColorStateList(iconTintColorRes)

        with(views.thumbIcon) {
            imageTintList = iconTint
            // The arrow is restored only once button data exists, which undoes a check icon left
            // by a confirmation.
            if (_buttonData != null) {
                setImageResource(arrowIconRes)
            }
        }

        val thumbBackgroundResTintRes = when (value) {
            ButtonState.IDLE -> R.attr.fillColorBrandPrimary
            ButtonState.DISABLED, ButtonState.PROGRESS -> R.attr.fillColorSenary
        }
        setBackgroundTintList(context.getThemeColorStateList(thumbBackgroundResTintRes))

        // A displaced thumb animates home through resetThumb, which also returns the confirmation
        // state to NOT_CONFIRMED.
        if (views.thumb.translationX != 0f) {
            resetThumb()
        }

        // A ViewGroup passes ACTION_CANCEL to its current touch targets, so a thumb being dragged
        // receives it and resets. That ends the swipe when the view becomes disabled.
        if (value == ButtonState.DISABLED) {
            val cancelEvent = MotionEvent.obtain(
                System.currentTimeMillis(),
                System.currentTimeMillis() + 10,
                MotionEvent.ACTION_CANCEL,
                0f,
                0f,
                0,
            )
            dispatchTouchEvent(cancelEvent)
        }
    }

    /**
     * Order matters, because the swipeButtonState attribute is read as an index into entries.
     */
    enum class ButtonState {
        IDLE, DISABLED, PROGRESS
    }

    companion object {
        /**
         * The system display width in pixels, computed once on first use and shared by every
         * instance; it does not follow later rotations.
         */
        private val maxWidth = lazy { Resources.getSystem().displayMetrics.widthPixels }

        /**
         * The minimum time a disabled state is held before setState applies another state.
         */
        private const val MIN_DISABLED_PERIOD_MS = 900L
    }
}
