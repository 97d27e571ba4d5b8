/*
 * Shows a card-style snackbar with an image, title, subtitle and up to two buttons, using a
 * vertical or a horizontal layout that are both inflated up front and swapped in as this card's
 * single child. Assigning data launches bindData on the main-thread scope; bindData either
 * switches straight to the horizontal layout for hidden data or suspends with its continuation
 * handed to a SnackbarLayoutListener. show and hide run fade-and-slide animations guarded by the
 * showing flag, and finishHide runs pendingActions and clears data.
 */
package com.caltarex.component.snackbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.caltarex.component.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.RichSnackbarAction
import unnamed.RichSnackbarData
import unnamed.RichSnackbarHorizontalBinding
import unnamed.RichSnackbarTouchListener
import unnamed.RichSnackbarVerticalBinding
import unnamed.SnackbarLayoutListener
import unnamed.ViewAnimationCallbacks
import unnamed.ViewTouchCallbacks
import unnamed.colorFromAttr
import unnamed.dp
import unnamed.dpFloat
import unnamed.findChildView
import unnamed.onClick

@SuppressLint("ClickableViewAccessibility")
class RichSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), ViewAnimationCallbacks, ViewTouchCallbacks, CoroutineScope {

    /**
     * SupervisorJob keeps one failed bind from cancelling the scope or other binds; binds run on
     * Dispatchers.Main, so they may touch views.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    private val accelerateInterpolator = AccelerateInterpolator()
    private val decelerateInterpolator = DecelerateInterpolator()
    private val pendingActions = mutableListOf<() -> Unit>()

    /**
     * Starts true because the vertical layout is the child added during construction; only
     * switchLayout changes it, and the view accessors below follow it.
     */
    private var isVertical: Boolean = true

    // Inflated into this card and bound by hand; a missing child view fails with its resource name
    private val verticalBinding: RichSnackbarVerticalBinding = run {
        // Inflated with this card as parent but not attached, so its layout params are generated
        // for this card; it is then added by hand as the initial child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_snackbar_rich_vertical, this, false)
        addView(view)
        var missingId = R.id.barrier
        // missingId is advanced before each lookup, so the thrown message names the first child
        // not found; a root that is not a ConstraintLayout fails the cast instead.
        if (findChildView<Barrier>(missingId, view) != null) {
            missingId = R.id.image
            val image = findChildView<ImageView>(missingId, view)
            if (image != null) {
                missingId = R.id.negativeButton
                val negativeButton = findChildView<MaterialButton>(missingId, view)
                if (negativeButton != null) {
                    missingId = R.id.positiveButton
                    val positiveButton = findChildView<MaterialButton>(missingId, view)
                    if (positiveButton != null) {
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.space
                        if (findChildView<Space>(missingId, view) != null) {
                            missingId = R.id.subtitle
                            val subtitle = findChildView<TextView>(missingId, view)
                            if (subtitle != null) {
                                missingId = R.id.title
                                val title = findChildView<TextView>(missingId, view)
                                if (title != null) {
                                    return@run RichSnackbarVerticalBinding(
                                        rootLayout,
                                        image,
                                        negativeButton,
                                        positiveButton,
                                        rootLayout,
                                        subtitle,
                                        title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private val horizontalBinding: RichSnackbarHorizontalBinding = run {
        // Inflated without a parent and not added; switchLayout attaches it when asked for the
        // horizontal layout, which the code here does only for hidden data.
        val view = LayoutInflater.from(context).inflate(R.layout.view_snackbar_rich_horizontal, null, false)
        var missingId = R.id.image
        val image = findChildView<ImageView>(missingId, view)
        if (image != null) {
            missingId = R.id.negativeButton
            val negativeButton = findChildView<MaterialButton>(missingId, view)
            if (negativeButton != null) {
                missingId = R.id.positiveButton
                val positiveButton = findChildView<MaterialButton>(missingId, view)
                if (positiveButton != null) {
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.space
                    if (findChildView<Space>(missingId, view) != null) {
                        missingId = R.id.subtitle
                        val subtitle = findChildView<TextView>(missingId, view)
                        if (subtitle != null) {
                            missingId = R.id.title
                            val title = findChildView<TextView>(missingId, view)
                            if (title != null) {
                                return@run RichSnackbarHorizontalBinding(
                                    rootLayout,
                                    image,
                                    negativeButton,
                                    positiveButton,
                                    rootLayout,
                                    subtitle,
                                    title
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private val maxWidth: Int = 568.dp

    /**
     * Each non-null assignment launches a new bind on the main scope; assigning null only stores
     * it and launches nothing, as in finishHide.
     */
    var data: RichSnackbarData? = null
        set(value) {
            field = value
            value ?: return

            launch {
                bindData(value)
            }
        }

    private var onDismissed: (() -> Unit)? = null

    /**
     * Tracks the intent to be shown, not visibility: hide clears it before its exit animation
     * finishes.
     */
    private var showing: Boolean = false

    /**
     * Sits bottom-centered with 16.dp side and bottom margins in a FrameLayout parent and stays
     * GONE until show is called; the touch listener receives this view for all three constructor
     * arguments.
     */
    init {
        radius = 8.dpFloat
        cardElevation = 4.dpFloat
        layoutParams = FrameLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply {
            leftMargin = 16.dp
            rightMargin = 16.dp
            bottomMargin = 16.dp
        }
        setOnTouchListener(RichSnackbarTouchListener(this, this, this))
        visibility = GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Binds the current data again after a configuration change such as rotation; does nothing
        // while data is null.
        val localData = data ?: return
        launch {
            bindData(localData)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren rather than cancel leaves the job active, so binds launched after the
        // view is attached again still run; a bind suspended in bindData is cancelled through its
        // cancellable continuation.
        job.cancelChildren()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // Caps the width at maxWidth only when the spec offers more, keeping the spec's mode. With
        // maxWidth at 1000 px, an offer of 1400 becomes 1000 while 800 passes unchanged; a
        // zero-size spec is never capped.
        if (maxWidth in 1 until measuredWidth) {
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(
                    maxWidth,
                    View.MeasureSpec.getMode(widthMeasureSpec)
                ),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun show() {
        // Repeated calls while showing are ignored; the card starts transparent and shifted right,
        // then fades and slides in over 400 ms.
        if (showing) return

        showing = true
        alpha = 0f
        translationX = 400.dp.toFloat()
        visibility = View.VISIBLE
        // setListener(null) clears any listener left on this view's shared animator.
        animate()
            .setDuration(400L)
            .alpha(1f)
            .translationX(0f)
            .setInterpolator(decelerateInterpolator)
            .setListener(null)
            .start()
    }

    fun hide(animated: Boolean) {
        if (!showing) return

        // showing is cleared before the exit animation, so show may start during it. Show's new
        // animation on the same properties cancels this one, and withEndAction runs only on a
        // normal end, so finishHide is then skipped.
        showing = false
        if (!animated) {
            finishHide()
        } else {
            animate()
                .setDuration(400L)
                .alpha(0f)
                .translationX(500.dp.toFloat())
                .setInterpolator(accelerateInterpolator)
                .setListener(null)
                .withEndAction { finishHide() }
                .start()
        }
    }

    /**
     * Also called directly by hide when not animated; because it is public, it resets showing
     * itself. Pending actions run before data is cleared, and setting data to null launches no
     * bind.
     */
    fun finishHide() {
        showing = false
        visibility = View.GONE
        pendingActions.forEach { action -> action() }
        pendingActions.clear()

        onDismissed = null
        data = null
    }

    /**
     * Each accessor reads from whichever binding isVertical selects, so callers get the view in
     * the layout switchLayout last attached.
     */
    private val image: ImageView get() = if (isVertical) verticalBinding.image else horizontalBinding.image
    private val negativeButton: MaterialButton get() = if (isVertical) verticalBinding.negativeButton else horizontalBinding.negativeButton
    private val positiveButton: MaterialButton get() = if (isVertical) verticalBinding.positiveButton else horizontalBinding.positiveButton
    private val rootLayout: ConstraintLayout get() = if (isVertical) verticalBinding.rootLayout else horizontalBinding.rootLayout
    private val subtitle: TextView get() = if (isVertical) verticalBinding.subtitle else horizontalBinding.subtitle
    private val title: TextView get() = if (isVertical) verticalBinding.title else horizontalBinding.title

    companion object {
        const val DEFAULT_FLAGS = 0

        private suspend fun RichSnackbarView.bindData(data: RichSnackbarData) {
            // Hidden data resumes the continuation at once after switching to the horizontal
            // layout. Otherwise the coroutine stays suspended until the continuation handed to the
            // SnackbarLayoutListener on the current root layout is resumed.
            suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                if (data.hidden) {
                    switchLayout(false)
                    cancellableContinuation.resume(Unit)
                } else {
                    positiveButton.text = data.positiveAction?.text
                    negativeButton.text = data.negativeAction?.text

                    rootLayout.addOnLayoutChangeListener(
                        SnackbarLayoutListener(
                            this,
                            cancellableContinuation,
                            data
                        )
                    )
                }
            }
        }

        @Suppress("NAME_SHADOWING")
        private fun RichSnackbarView.switchLayout(isVertical: Boolean) {
            this.isVertical = isVertical
            val layout = when (isVertical) {
                true -> verticalBinding.root
                false -> horizontalBinding.root
            }

            // The child is swapped only when it differs, so binding the same orientation again
            // keeps the attached view; removeAllViews runs first so the chosen root has no parent
            // when added.
            if (childCount != 1 || getChildAt(0) != layout) {
                removeAllViews()
                addView(layout)
            }
        }

        private fun RichSnackbarView.isLabelTooWide(button: MaterialButton): Boolean {
            // True when the button is wider than a third of the root layout, with a blank label
            // counting as width 0. For example, a 900 px root gives 300, so a 320 px button is too
            // wide and a blank one is not.
            return rootLayout.width / 3 < if (button.text.isNullOrBlank()) {
                0
            } else {
                button.width
            }
        }

        private fun RichSnackbarView.bindButton(button: MaterialButton, action: RichSnackbarAction?) {
            // A null action hides the button and leaves its text, color and click handler as they
            // were.
            button.isVisible = action != null
            val localAction = action ?: return

            button.text = localAction.text
            localAction.color?.let { color ->
                button.setTextColor(color.toInt().colorFromAttr(context))
            }

            button.onClick {
                localAction.runOnClick()
                // After the action runs, the snackbar hides with animation only when the action
                // asks for it.
                if (localAction.dismissAfterAction) {
                    hide(true)
                }
            }
        }
    }
}
