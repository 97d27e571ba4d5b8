/*
 * Draws a 1 dp line along the top of the view in two colours. A start segment as wide as
 * paddingStart uses the primary background colour, and the rest uses the secondary. The segments
 * are mirrored when the context reports right-to-left. paddingStart comes from an XML attribute
 * and defaults to 16 dp.
 */
package com.caltarex.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.caltarex.component.R
import unnamed.dpFloat
import unnamed.isRtl
import unnamed.resolveAttrColor
import unnamed.setupCustomView

class SettingsSeparator @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    private val primaryPaint = Paint()
    private val secondaryPaint = Paint()

    /**
     * Fixed at 1 dp whatever the view's height, so only the top strip is painted.
     */
    private val separatorHeight = 1.dpFloat
    private val paddingStart: Float

    init {
        primaryPaint.color = context.resolveAttrColor(R.attr.backgroundColorPrimary)
        secondaryPaint.color = context.resolveAttrColor(R.attr.backgroundColorSecondary)

        setupCustomView(this)

        // 16 dp is used when there are no attributes or the attribute is absent.
        paddingStart = if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsSeparator)
            typedArray.getDimension(R.styleable.SettingsSeparator_separatorPaddingStart, 16.dpFloat).also {
                typedArray.recycle()
            }
        } else {
            16.dpFloat
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Direction comes from the context, not from this view's layoutDirection.
        val isRtl = context.isRtl()

        // Example: width 360, paddingStart 48. Left to right draws primary on 0..48 and secondary
        // on 48..360. Right to left draws primary on 312..360 and secondary on 0..312.
        if (isRtl) {
            canvas.drawRect(width - paddingStart, 0f, width.toFloat(), separatorHeight, primaryPaint)
            canvas.drawRect(0f, 0f, width - paddingStart, separatorHeight, secondaryPaint)
        } else {
            canvas.drawRect(0f, 0f, paddingStart, separatorHeight, primaryPaint)
            canvas.drawRect(paddingStart, 0f, width.toFloat(), separatorHeight, secondaryPaint)
        }
    }
}
