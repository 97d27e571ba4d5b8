/*
 * MaskView draws its background image everywhere except a rounded-rectangle hole over the
 * scanner's framing area, so content behind it shows through only inside the frame. The two
 * setters both rebuild the clip path from the stored rect and radius, so they can be called in
 * either order; until a framing rect arrives the path is empty and nothing is cut out.
 */
package com.caltarex.qr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class MaskView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    private val framingRect = Rect()
    private var borderRadius = 0

    private val clipPath = Path()

    init {
        setImageResource(R.drawable.mask_view_background)
    }

    override fun onDraw(canvas: Canvas) {
        // Cutting the path out before the superclass draws the image leaves the hole transparent.
        canvas.clipOutPath(clipPath)
        super.onDraw(canvas)
    }

    fun setBorderRadius(borderRadius: Int) {
        this.borderRadius = borderRadius
        with(clipPath) {
            reset()
            // Rebuilt from the current framing rect, so a radius set before any rect yields an
            // empty path.
            addRoundRect(RectF(framingRect), borderRadius.toFloat(), borderRadius.toFloat(), Path.Direction.CW)
            close()
        }
        invalidate()
    }

    fun setFramingRect(rect: Rect) {
        // The rect is copied into the field, so later changes to the caller's Rect do not move the
        // hole.
        framingRect.set(rect)
        with(clipPath) {
            reset()
            addRoundRect(RectF(framingRect), borderRadius.toFloat(), borderRadius.toFloat(), Path.Direction.CW)
            close()
        }
        invalidate()
    }
}
