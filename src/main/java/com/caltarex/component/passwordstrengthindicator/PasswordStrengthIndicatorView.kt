/*
 * Draws a four-segment strength bar. It first fills the whole view with the gap color, then paints
 * four equal segments left to right: lit in one shared color up to strengthLevel, idle-colored
 * after it. Every public property setter stores its value and calls updatePaints, which rebuilds
 * the three paints from the current colors and invalidates, so onDraw only reads ready paints. The
 * constructor applies XML attributes through those same setters.
 */
package com.caltarex.component.passwordstrengthindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import unnamed.colorFromAttr

class PasswordStrengthIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * -1 means no strength, and every segment uses the idle color; 0 to 3 light that many plus one
     * segments, and any other value makes updatePaints throw IllegalArgumentException.
     */
    var strengthLevel: Int = -1
        set(value) {
            field = value
            updatePaints()
        }

    /**
     * The default is resolved from the backgroundColorPrimary attribute through colorFromAttr with
     * the constructing context.
     */
    var gapColor: Int = com.caltarex.component.R.attr.backgroundColorPrimary.colorFromAttr(context)
        set(value) {
            field = value
            updatePaints()
        }

    var idleStrengthColor: Int = Color.GRAY
        set(value) {
            field = value
            updatePaints()
        }

    var weakStrengthColor: Int = Color.RED
        set(value) {
            field = value
            updatePaints()
        }

    var normalStrengthColor: Int = Color.RED
        set(value) {
            field = value
            updatePaints()
        }

    var goodStrengthColor: Int = Color.YELLOW
        set(value) {
            field = value
            updatePaints()
        }

    var greatStrengthColor: Int = Color.GREEN
        set(value) {
            field = value
            updatePaints()
        }

    /**
     * In pixels; the XML value read with getDimension is truncated to Int, so 4.7 becomes 4.
     */
    var gapWidth: Int = 4
        set(value) {
            field = value
            updatePaints()
        }

    /**
     * Minimum bar height, so a view laid out with zero height still draws rects one pixel tall.
     */
    private val strokeHeight = 1

    private var activePaint: Paint = Paint()
    private var inactivePaint: Paint = Paint()
    private var gapPaint: Paint = Paint()

    /**
     * Runs after the paint fields exist, so the updatePaints call in each setter below finds them
     * initialized; each attribute falls back to the property's current default.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordStrengthIndicatorView)

        with(typedArray) {
            gapColor = getColor(
                R.styleable.PasswordStrengthIndicatorView_passwordIndicatorGapColor,
                gapColor
            )
            idleStrengthColor = getColor(
                R.styleable.PasswordStrengthIndicatorView_passwordIndicatorIdleStrengthColor,
                idleStrengthColor
            )
            weakStrengthColor = getColor(
                R.styleable.PasswordStrengthIndicatorView_passwordIndicatorWeakStrengthColor,
                weakStrengthColor
            )
            normalStrengthColor = getColor(
                R.styleable.PasswordStrengthIndicatorView_passwordIndicatorNormalStrengthColor,
                normalStrengthColor
            )
            goodStrengthColor = getColor(
                R.styleable.PasswordStrengthIndicatorView_passwordIndicatorGoodStrengthColor,
                goodStrengthColor
            )
            greatStrengthColor = getColor(
                R.styleable.PasswordStrengthIndicatorView_passwordIndicatorGreatStrengthColor,
                greatStrengthColor
            )
            gapWidth = getDimension(
                R.styleable.PasswordStrengthIndicatorView_passwordIndicatorGapWidth,
                gapWidth.toFloat()
            ).toInt()
            recycle()
        }

        updatePaints()
    }

    /**
     * New Paint objects are built on every change rather than mutated; activePaint's color encodes
     * the level, so all lit segments share it, e.g. level 2 paints three segments in
     * goodStrengthColor.
     */
    private fun updatePaints() {
        activePaint = Paint().apply {
            isAntiAlias = true
            color = if (strengthLevel != -1) {
                when (strengthLevel) {
                    0 -> weakStrengthColor
                    1 -> normalStrengthColor
                    2 -> goodStrengthColor
                    3 -> greatStrengthColor

                    else -> throw IllegalArgumentException("Unexpected strength level: $strengthLevel")
                }
            } else {
                idleStrengthColor
            }
            style = Paint.Style.FILL
        }

        inactivePaint = Paint().apply {
            isAntiAlias = true
            color = idleStrengthColor
            style = Paint.Style.FILL
        }

        gapPaint = Paint().apply {
            isAntiAlias = true
            color = gapColor
            style = Paint.Style.FILL
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Three gaps separate four segments, and integer division may leave a remainder. For
        // example, width 100 and gapWidth 4 give 12 for gaps, 88 for segments and segmentWidth 22,
        // so segments sit at 0–22, 26–48, 52–74 and 78–100; at width 101 the last pixel stays
        // gap-colored.
        val totalGapsWidth = gapWidth * 3
        val totalSegmentsWidth = width - totalGapsWidth
        val segmentWidth = totalSegmentsWidth / 4
        val safeHeight = max(height, strokeHeight).toFloat()

        // This background fill is what makes the spaces between segments, and any remainder at the
        // right edge, show gapColor.
        canvas.drawRect(0F, 0F, width.toFloat(), safeHeight, gapPaint)

        var start = 0F
        var end = segmentWidth.toFloat()

        canvas.drawRect(
            start,
            0F,
            end,
            safeHeight,
            if (strengthLevel >= 0) {
                activePaint
            } else {
                inactivePaint
            }
        )

        start = end + gapWidth
        end = start + segmentWidth

        canvas.drawRect(
            start,
            0F,
            end,
            safeHeight,
            if (strengthLevel >= 1) {
                activePaint
            } else {
                inactivePaint
            }
        )

        start = end + gapWidth
        end = start + segmentWidth

        canvas.drawRect(
            start,
            0F,
            end,
            safeHeight,
            if (strengthLevel >= 2) {
                activePaint
            } else {
                inactivePaint
            }
        )

        start = end + gapWidth
        end = start + segmentWidth

        // The last segment lights only at level 3, the top valid value.
        canvas.drawRect(
            start,
            0F,
            end,
            safeHeight,
            if (strengthLevel == 3) {
                activePaint
            } else {
                inactivePaint
            }
        )
    }
}
