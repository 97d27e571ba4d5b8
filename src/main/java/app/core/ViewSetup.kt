package app.core

import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/** Converts dp to pixels with the system display density (usable before any view exists). */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()

/** Called first in a component view's init; the callers need nothing more from it. */
fun setup(view: View) = Unit
