/*
 * Draws a horizontal progress bar as a rounded track filling the whole view, with a rounded
 * indicator on top whose width is the progress share of the track. Colors come from theme
 * attributes unless XML attributes override them. Every draw reads the layout direction again, so
 * the indicator grows from the start edge. setProgress triggers a redraw, while setMax only takes
 * effect on the next draw.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.caltarex.component.R;

import unnamed.Intrinsics;
import unnamed.ThemeUtilsKt;

public final class ProgressBar extends View {

    public final float cornerRadius;

    public int max;

    public int progress;

    public final Paint trackPaint;

    public final int trackColor;

    public final Paint indicatorPaint;

    public final int indicatorColor;

    public boolean rtl;

    public final RectF trackRect;

    public final RectF indicatorRect;

    public ProgressBar(Context context, AttributeSet attributeSet, int i, int defStyle) {
        // Bit 2 of the mask drops the attribute set: the one-argument constructor passes 6, giving
        // null, while the two-argument one passes 4 and keeps it. defStyleAttr is always 0.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public ProgressBar(Context context) {
        this(context, null, 6, 0);
    }

    public ProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.max = 100;
        // The corner radius is in pixels and is shared by the track and the indicator.
        this.cornerRadius = 30.0f;
        this.trackPaint = new Paint();
        this.indicatorPaint = new Paint();
        this.trackRect = new RectF();
        this.indicatorRect = new RectF();
        Intrinsics.checkNotNullParameter(context, "context");
        // Theme colors act as defaults, backgroundColorPrimary for the track and
        // accentColorPrimary for the indicator. Styled attributes replace them when present, and
        // the TypedArray is recycled after reading.
        int c = ThemeUtilsKt.getThemeColor(R.attr.backgroundColorPrimary, context);
        int c2 = ThemeUtilsKt.getThemeColor(R.attr.accentColorPrimary, context);
        if (attrs != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar);
            Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "context.obtainStyledAttr… R.styleable.ProgressBar)");
            c = typedArrayObtainStyledAttributes.getColor(R.styleable.ProgressBar_progressBarTrackColor, c);
            c2 = typedArrayObtainStyledAttributes.getColor(R.styleable.ProgressBar_progressBarIndicatorColor, c2);
            typedArrayObtainStyledAttributes.recycle();
        }
        this.trackColor = c;
        this.indicatorColor = c2;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        this.rtl = getLayoutDirection() == 1;
        this.trackPaint.setColor(this.trackColor);
        this.trackPaint.setStyle(Paint.Style.FILL);
        this.trackPaint.setAntiAlias(true);
        this.trackRect.set(0.0f, 0.0f, getWidth(), getHeight());
        RectF rectF = this.trackRect;
        float f = this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, this.trackPaint);
        this.indicatorPaint.setColor(this.indicatorColor);
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.indicatorPaint.setAntiAlias(true);
        // With width 300, max 100 and progress 25, the indicator is 300 / 100 * 25 = 75 px wide.
        // Progress is not clamped to max here.
        float fWidth = (this.trackRect.width() / this.max) * this.progress;
        // In RTL layouts the indicator grows from the right edge.
        if (this.rtl) {
            this.indicatorRect.set(getWidth() - fWidth, 0.0f, getWidth(), getHeight());
        } else {
            this.indicatorRect.set(0.0f, 0.0f, fWidth, getHeight());
        }
        RectF rectF2 = this.indicatorRect;
        float f2 = this.cornerRadius;
        canvas.drawRoundRect(rectF2, f2, f2, this.indicatorPaint);
    }

    public final void setMax(int i) {
        // There is no invalidate here, so a new max only shows once something else triggers a
        // draw.
        this.max = i;
    }

    public final void setProgress(int i) {
        this.progress = i;
        // invalidate schedules onDraw with the new width, and requestLayout also asks for a new
        // measure and layout pass.
        invalidate();
        requestLayout();
    }

}
