/*
 * Shows a code in one text view, split into space-separated groups of four characters with a line
 * break after every four groups, and swaps texts with a fade. setText stores the raw text and
 * formats it. It then records the formatted text in AnimatedTextViewState.pendingTexts under the
 * text view's hash code. Finally it either fades the same text back to full opacity or fades the
 * old text out and passes the new one to TextChangeEndAction.
 */
package com.caltarex.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltarex.component.R
import com.caltarex.component.databinding.ViewSegmentedPrivateCodeBinding
import unnamed.AnimatedTextViewState
import unnamed.PrivateCodeViewAction
import unnamed.TextChangeEndAction
import unnamed.dp
import unnamed.prepareAsAccessibilitySource
import unnamed.resolveAttrColorStateList
import unnamed.setupCustomView

class SegmentedPrivateCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSegmentedPrivateCodeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Raw, unformatted value. It is only written here.
     */
    private var text = ""

    init {
        setupCustomView(this)

        orientation = HORIZONTAL
        // Forced left-to-right so the order of the groups never flips.
        layoutDirection = LAYOUT_DIRECTION_LTR
        gravity = Gravity.CENTER
        setPadding(24.dp, 16.dp, 24.dp, 16.dp)
        setBackgroundResource(R.drawable.shape_rounded_rectangle_12)
        backgroundTintList = this.context.resolveAttrColorStateList(R.attr.backgroundColorSecondary)

        prepareAsAccessibilitySource(PrivateCodeViewAction(2, context, this), this, "PrivateCodeView")
    }

    fun setText(newText: String) {
        text = newText
        val formattedText = getTextForSegmentedPrivateCode(newText)

        with(binding.codeTextView) {
            val attachStateListener = AnimatedTextViewState.attachStateListener
            // Removing before adding keeps one registration of the shared listener even after
            // repeated setText calls.
            removeOnAttachStateChangeListener(attachStateListener)
            addOnAttachStateChangeListener(attachStateListener)
            AnimatedTextViewState.pendingTexts.put(this.hashCode(), formattedText)

            // Same text already shown: there is no swap, only a fade back in if a previous fade
            // left it partly transparent.
            if (this.text == formattedText) {
                // Text is already shown: only make sure it is fully visible
                if (alpha != 1f) {
                    visibility = VISIBLE
                    // Fades in over 150 ms.
                    animate().alpha(1f).setDuration(300L / 2).start()
                }
            } else {
                // Otherwise fade the current text out first
                val fadeOutDuration = if (this.text.isBlank()) 0L else 300L / 2
                // A blank current text fades out in 0 ms and a non-blank one in 150 ms. The end
                // action gets the formatted text and 300 ms.
                animate().alpha(0f).setDuration(fadeOutDuration)
                    .withEndAction(TextChangeEndAction(this, false, formattedText, 8, 300L))
                    .start()
            }
        }
    }

    private fun getTextForSegmentedPrivateCode(text: String): String {
        // Only lengths divisible by four are grouped. A 10-character code is returned unchanged.
        // An empty string gives no chunks and joins to an empty string.
        val formattedText = if (text.length % CHUNK_SIZE == 0) {
            text.chunked(CHUNK_SIZE).let { chunks ->
                when {
                    // Up to four groups (16 characters) stay on one line, e.g. "ABCD EFGH".
                    chunks.size <= MAX_CHUNKS_IN_LINE -> chunks.joinToString(" ")
                    else -> buildString {
                        // Example with 24 characters, six groups: groups 0–3 are joined with
                        // spaces, then index 4 starts a new line. The space after group 3 is
                        // already appended, so line one ends in a space before "\n". The last
                        // group gets no trailing space.
                        chunks.forEachIndexed { index, chunk ->
                            if (index % MAX_CHUNKS_IN_LINE == 0 && index != 0) {
                                append("\n")
                            }
                            append(chunk)

                            if (index != chunks.size - 1) {
                                append(" ")
                            }
                        }
                    }
                }
            }
        } else {
            text
        }
        return formattedText
    }

    companion object {
        private const val CHUNK_SIZE = 4
        private const val MAX_CHUNKS_IN_LINE = 4
    }
}
