/*
 * Draws a horizontal bar in two layers: a rounded track filling the whole view, then a rounded
 * indicator running from the start edge. The indicator's width is progress/max of the view width,
 * and it is mirrored in right-to-left layouts. Colours come from theme attributes and can be
 * overridden in XML. Setting progress redraws the bar; setting max does not.
 */
package com.caltarex.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.caltarex.component.R
import unnamed.resolveAttrColor

class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Stored as given, with no clamping to 0..max. Each change invalidates and requests layout.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    /**
     * Has no setter, so a new max shows only on the next redraw.
     */
    var max: Int = 100

    /**
     * In pixels, used for both radii of the track and the indicator.
     */
    private val cornerRadius = 30f
    private val trackPaint = Paint()
    private val indicatorPaint = Paint()
    private val trackRect = RectF()
    private val indicatorRect = RectF()

    /**
     * Theme defaults, replaced in init when the XML sets the styleable attributes.
     */
    private var trackColor = context.resolveAttrColor(R.attr.backgroundColorPrimary)
    private var indicatorColor = context.resolveAttrColor(R.attr.accentColorPrimary)

    private var isRtl = false

    init {
        attrs?.let {
            // The XML values win over the theme colours. The typed array is recycled right after
            // reading.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ProgressBar)
            trackColor = typedArray.getColor(R.styleable.ProgressBar_progressBarTrackColor, trackColor)
            indicatorColor = typedArray.getColor(R.styleable.ProgressBar_progressBarIndicatorColor, indicatorColor)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // RTL detection using layoutDirection
        isRtl = layoutDirection == LAYOUT_DIRECTION_RTL

        // Draw track
        trackPaint.color = trackColor
        trackPaint.style = Paint.Style.FILL
        trackPaint.isAntiAlias = true

        // Use the whole view dimensions for the track
        trackRect.set(0f, 0f, width.toFloat(), height.toFloat())
        // The track is drawn first so the indicator paints over it.
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)

        // Draw progress indicator
        indicatorPaint.color = indicatorColor
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.isAntiAlias = true

        // Calculate the width of progress indicator with proper float division
        val indicatorWidth = (trackRect.width() / max.toFloat()) * progress

        // Example: width 300, max 100, progress 25 gives indicatorWidth 75. Left to right covers x
        // 0..75; right to left covers 225..300.
        if (isRtl) {
            // For RTL, draw from right to left
            indicatorRect.set(
                width - indicatorWidth,
                0f,
                width.toFloat(),
                height.toFloat()
            )
        } else {
            // For LTR, draw from left to right (default)
            indicatorRect.set(
                0f,
                0f,
                indicatorWidth,
                height.toFloat()
            )
        }

        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, indicatorPaint)
    }
}
