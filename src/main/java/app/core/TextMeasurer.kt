package app.core

import android.widget.TextView

object TextMeasurer {
    /** Width in px of [text] drawn in the text view's paint. */
    @JvmStatic
    fun measureWidth(view: TextView, text: String): Int = view.paint.measureText(text).toInt()
}
