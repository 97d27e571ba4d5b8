package app.core

import kotlin.math.roundToInt

/** kotlin.math rounding under the name callers use. */
object MathHelper {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
