/*
 * Builds a two-line button by inflating a layout that holds a title, a subtitle and a centred
 * linear layout, then placing a styled MaterialButton beneath them as the first child, so the
 * button provides the background and takes the taps. XML attributes set the two texts, the enabled
 * flag and one of three button styles, and the chosen style also sets the label colours. Taps on
 * the inner button are passed on to clickListener with this view as the source, and setEnabled
 * applies the same state to the button and to both labels.
 */
package com.caltarex.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import com.caltarex.component.R
import com.google.android.material.button.MaterialButton
import app.core.dp
import app.core.setup

class TwoLinesButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * The ordinals must match the integer values of the twoLinesButtonStyle attribute: 0 gives
     * CONTAINED, 1 gives CONTAINED_LARGE and 2 gives TEXT.
     */
    enum class ButtonStyle(@AttrRes val buttonStyleAttr: Int) {
        CONTAINED(com.google.android.material.R.attr.materialButtonStyle),
        CONTAINED_LARGE(R.attr.containedButtonLargeStyle),
        TEXT(R.attr.textButtonStyle),
    }

    /**
     * These views are looked up on first use, so the lazy fields may only be read after the layout
     * is inflated later in init.
     */
    private val title by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.title)!! }
    private val subtitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.subtitle)!! }
    private val button: MaterialButton
    private val linearLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.linearLayout)!! }

    @JvmField var clickListener: OnClickListener? = null

    init {
        setup(this)

        val buttonStyle: ButtonStyle
        val titleText: String
        val subtitleText: String
        var isButtonEnabled = true

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.TwoLinesButton, 0, 0)
        try {
            titleText = typedArray.getString(R.styleable.TwoLinesButton_twoLinesButtonTitle).orEmpty()
            subtitleText = typedArray.getString(R.styleable.TwoLinesButton_twoLinesButtonSubtitle).orEmpty()
            isButtonEnabled = typedArray.getBoolean(R.styleable.TwoLinesButton_twoLinesButtonEnabled, true)
            // The stored integer is used directly as an enum index, and it falls back to 0
            // (CONTAINED) when the attribute is absent.
            buttonStyle =
                ButtonStyle.entries[typedArray.getInt(R.styleable.TwoLinesButton_twoLinesButtonStyle, 0)]
        } finally {
            typedArray.recycle()
        }

        LayoutInflater.from(context).inflate(R.layout.view_two_lines_button, this, true)

        button = MaterialButton(context, null, buttonStyle.buttonStyleAttr).apply {
            minHeight = dp(76)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // The listener is attached to the inner button rather than to the FrameLayout, because
            // the overridden setOnClickListener below only records the listener.
            setOnClickListener {
                clickListener?.onClick(this@TwoLinesButton)
            }
        }

        // Index 0 makes the button the first child in drawing order, so the inflated labels are
        // drawn on top of it.
        addView(button, 0)

        when (buttonStyle) {
            ButtonStyle.TEXT -> {
                title.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.text_button_text_color,
                        context.theme
                    )
                )
                subtitle.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.text_button_text_color,
                        context.theme
                    )
                )
            }

            ButtonStyle.CONTAINED -> Unit

            ButtonStyle.CONTAINED_LARGE -> {
                // The appearance is applied before the colour because a text appearance can carry
                // its own colour, and that colour would win if applied last.
                title.setTextAppearance(R.style.TextAppearance_Button_Large)
                title.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.contained_button_text_color,
                        context.theme
                    )
                )
            }
        }

        setTitle(titleText)
        setSubtitle(subtitleText)

        linearLayout.updateLayoutParams<LayoutParams> {
            gravity = Gravity.CENTER
        }

        // This runs last because setEnabled touches button, title and subtitle, and all three
        // exist only from this point.
        isEnabled = isButtonEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
        title.isEnabled = enabled
        subtitle.isEnabled = enabled
    }

    /**
     * The listener is stored instead of passed to super, so taps reach it only through the inner
     * button's relay.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.clickListener = listener
    }

    fun setTitle(charSequence: CharSequence) {
        title.text = charSequence
    }

    fun setSubtitle(charSequence: CharSequence) {
        subtitle.text = charSequence
    }

    fun setSubtitleVisible(visible: Boolean) {
        // GONE is used rather than INVISIBLE, so the hidden subtitle also gives up its space in
        // the layout.
        subtitle.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
