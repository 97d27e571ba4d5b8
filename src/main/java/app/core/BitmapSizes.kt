package app.core

import android.graphics.Bitmap

object BitmapSizes {
    /** The bytes the bitmap's pixels take. */
    @JvmStatic
    fun allocationByteCountOf(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
