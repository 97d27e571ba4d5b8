/*
 * Wraps an inflated horizontal button layout in a FrameLayout. Its text, fading-edge container and
 * image children are bound once at construction. Clicks are detected on the inner layout and
 * passed to one stored listener, with this view reported as the source. Touches on the inner
 * layout are also fed to the image child, and the touch is not consumed, so the click still fires.
 * Two styled attributes can stretch the image to full width and keep the text on one line without
 * ellipsis. Enabling this view also enables the inner layout.
 */
package com.caltarex.component.button

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.text.LineBreaker
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.caltarex.component.R
import app.core.ActionButtonState
import app.core.ViewActionButtonBinding
import app.core.ViewBinderUtils
import app.core.applyInsets
import app.core.setNamedOnClickListener

@SuppressLint("ClickableViewAccessibility")
class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by the overridden setOnClickListener, so the FrameLayout never registers a click
     * listener of its own. It is invoked from the inner layout's click handler.
     */
    @JvmField var clickListener: OnClickListener? = null
    private var textFadingEdgeEnabled = false
    private val binding: ViewActionButtonBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand. Inflate therefore
        // returns the layout root itself, which is why the cast to LinearLayout works.
        val view = LayoutInflater.from(context).inflate(R.layout.view_action_button, this, false)
        addView(view)
        val buttonLayout = view as LinearLayout

        // A child id missing from the inflated layout throws NullPointerException naming the
        // resource, so a layout that drops a bound view fails at construction.
        fun <T : View> requireChild(id: Int): T =
            ViewBinderUtils.findChildViewById(id, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        binding = ViewActionButtonBinding(
            buttonLayout,
            requireChild(R.id.buttonText),
            requireChild(R.id.fadingEdgeLayout),
            requireChild(R.id.imageButton),
        )
        with(binding) {
            applyInsets()
            setNamedOnClickListener(buttonLayout) {
                clickListener?.onClick(this@ActionButton)
            }
            // Each event goes to the image child. If the inner layout's pressed flag changed
            // across that call, this view refreshes its drawable state. If the image consumed the
            // event, this view is invalidated. Returning false lets the inner layout handle the
            // event too, so its click listener still runs.
            buttonLayout.setOnTouchListener { v, event ->
                val booleanBefore = v.isPressed
                val booleanResult = imageButton.onTouchEvent(event)
                val booleanAfter = v.isPressed
                if (booleanBefore != booleanAfter) {
                    refreshDrawableState()
                }
                if (booleanResult) {
                    invalidate()
                }
                false
            }
            attrs?.let {
                val a = context.obtainStyledAttributes(attrs, R.styleable.ActionButton)
                val expandImageWidth = a.getBoolean(R.styleable.ActionButton_actionButtonExpandImageWidth, false)
                textFadingEdgeEnabled = a.getBoolean(R.styleable.ActionButton_actionButtonTextFadingEdgeEnabled, false)
                if (expandImageWidth) {
                    imageButton.updateLayoutParams {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // With a full-width image, any width change re-requests the image layout. For
                    // example, going from 300 to 500 px wide triggers requestLayout, while a pure
                    // move with equal width does not.
                    addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                        if (right - left != oldRight - oldLeft) imageButton.requestLayout()
                    }
                }
                // With single line, no ellipsis and simple breaking, text wider than the view is
                // neither wrapped nor shortened with an ellipsis.
                if (textFadingEdgeEnabled) {
                    buttonText.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
                    buttonText.setEllipsize(null)
                    buttonText.setSingleLine(true)
                }
                a.recycle()
            }
        }
    }

    fun setState(state: ActionButtonState) {
        throw NullPointerException()
    }

    val buttonTextView: TextView
        get() = binding.buttonText
    val buttonLayout: LinearLayout
        get() = binding.buttonLayout

    /**
     * The inner layout is enabled as well, because clicks are detected there rather than on this
     * view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonLayout.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }
}
