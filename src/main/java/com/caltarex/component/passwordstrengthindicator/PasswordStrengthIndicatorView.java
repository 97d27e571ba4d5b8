/*
 * Draws a horizontal bar of four equal segments separated by gaps: the first level + 1 segments
 * use a color picked by the current strength level, and the rest use the idle color. Colors and
 * gap width start from defaults, which the constructor's styled XML attributes can replace and
 * which setters can change later. Each setter stores its value and calls updatePaints, which
 * rebuilds the active, idle and gap paints from the fields and invalidates. onDraw then only reads
 * those prepared paints and computes the geometry. The level runs from -1, with no segment active,
 * to 3, with all four active.
 */
package com.caltarex.component.passwordstrengthindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Intrinsics;
import unnamed.StringUtils;
import unnamed.ThemeUtilsKt;

public final class PasswordStrengthIndicatorView extends View {
    /**
     * Read by updatePaints and onDraw. A value of -1 lights no segment, and 0 through 3 light one
     * through four. Change it through setStrengthLevel so the paints are rebuilt.
     */
    public int _strengthLevel;
    public Paint activePaint;
    public int gapColor;
    public Paint gapPaint;
    public int gapWidth;
    public int goodStrengthColor;
    public int greatStrengthColor;
    public int idleStrengthColor;
    public Paint idlePaint;
    /**
     * onDraw never uses a bar height below this many pixels.
     */
    public final int minBarHeight;
    public int normalStrengthColor;
    public int weakStrengthColor;

    public PasswordStrengthIndicatorView(Context context) {
        this(context, null, 6, 0);
    }

    public PasswordStrengthIndicatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public PasswordStrengthIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.minBarHeight = 1;
        // Starting at -1 makes the first updatePaints call at the end of the constructor give the
        // active paint the idle color.
        this._strengthLevel = -1;
        // These starting values, including the gap color from the theme attribute, are only
        // fallbacks. Each one is passed as the default to the matching getColor call below, so an
        // XML attribute replaces it when the attribute is present.
        this.gapColor = ThemeUtilsKt.getThemeColor(com.caltarex.component.R.attr.backgroundColorPrimary, context);
        this.idleStrengthColor = -7829368;
        this.weakStrengthColor = -65536;
        this.normalStrengthColor = -65536;
        this.goodStrengthColor = -256;
        this.greatStrengthColor = -16711936;
        this.gapWidth = 4;
        this.activePaint = new Paint();
        this.idlePaint = new Paint();
        this.gapPaint = new Paint();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PasswordStrengthIndicatorView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…ordStrengthIndicatorView)");
        this.gapColor = obtainStyledAttributes.getColor(R.styleable.PasswordStrengthIndicatorView_passwordIndicatorGapColor, getGapColor());
        this.idleStrengthColor = obtainStyledAttributes.getColor(R.styleable.PasswordStrengthIndicatorView_passwordIndicatorIdleStrengthColor, getIdleStrengthColor());
        this.weakStrengthColor = obtainStyledAttributes.getColor(R.styleable.PasswordStrengthIndicatorView_passwordIndicatorWeakStrengthColor, getWeakStrengthColor());
        this.normalStrengthColor = obtainStyledAttributes.getColor(R.styleable.PasswordStrengthIndicatorView_passwordIndicatorNormalStrengthColor, getNormalStrengthColor());
        this.goodStrengthColor = obtainStyledAttributes.getColor(R.styleable.PasswordStrengthIndicatorView_passwordIndicatorGoodStrengthColor, getGoodStrengthColor());
        this.greatStrengthColor = obtainStyledAttributes.getColor(R.styleable.PasswordStrengthIndicatorView_passwordIndicatorGreatStrengthColor, getGreatStrengthColor());
        // getDimension returns pixels already converted from the XML unit. The fallback 4.0f is
        // used as it stands, so without the attribute the gap is 4 raw pixels, not 4 dp. The cast
        // truncates, so 4.5 px becomes 4.
        this.gapWidth = (int) obtainStyledAttributes.getDimension(R.styleable.PasswordStrengthIndicatorView_passwordIndicatorGapWidth, 4.0f);
        // The TypedArray must be recycled after the last read, so every value is copied into a
        // field before this call.
        obtainStyledAttributes.recycle();
        updatePaints();
    }

    /**
     * Bit 2 of defaultsMask discards the attribute set, defStyleAttr always becomes 0, and the
     * last argument is not read. The one-argument constructor passes 6 (binary 110), so the set is
     * dropped. The two-argument constructor passes 4 (binary 100), so the set is kept.
     */
    public PasswordStrengthIndicatorView(Context context, AttributeSet attributeSet, int defaultsMask, int ignored) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Creates three new anti-aliased fill paints on every call instead of changing the old ones,
     * then invalidates so the next onDraw picks them up. The active color follows the level: -1
     * gives idle, 0 weak, 1 normal, 2 good and 3 great. For example, level 2 paints segments one
     * to three with goodStrengthColor. Any other level throws IllegalArgumentException before any
     * paint field is replaced.
     */
    public final void updatePaints() {
        Paint paint;
        int colorInt;
        int level = this._strengthLevel;
        int idleColor = this.idleStrengthColor;
        int weakColor = this.weakStrengthColor;
        int normalColor = this.normalStrengthColor;
        int goodColor = this.goodStrengthColor;
        int greatColor = this.greatStrengthColor;
        Paint strengthPaint = new Paint();
        strengthPaint.setAntiAlias(true);
        if (level == -1) {
            colorInt = idleColor;
        } else if (level != 0) {
            if (level == 1) {
                colorInt = normalColor;
            } else if (level == 2) {
                colorInt = goodColor;
            } else if (level == 3) {
                colorInt = greatColor;
            } else {
                throw new IllegalArgumentException(StringUtils.concat("Unexpected strength level: ", level));
            }
        } else {
            colorInt = weakColor;
        }
        strengthPaint.setColor(colorInt);
        strengthPaint.setStyle(Paint.Style.FILL);
        this.activePaint = strengthPaint;
        // The idle and gap paints do not depend on the level, but they are rebuilt here too so
        // that any setter refreshes them.
        Paint idleBarPaint = new Paint();
        idleBarPaint.setAntiAlias(true);
        idleBarPaint.setColor(getIdleStrengthColor());
        idleBarPaint.setStyle(Paint.Style.FILL);
        this.idlePaint = idleBarPaint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getGapColor());
        paint.setStyle(Paint.Style.FILL);
        this.gapPaint = paint;
        invalidate();
    }

    public final int getGapColor() {
        return this.gapColor;
    }

    public final int getGapWidth() {
        return this.gapWidth;
    }

    public final int getGoodStrengthColor() {
        return this.goodStrengthColor;
    }

    public final int getGreatStrengthColor() {
        return this.greatStrengthColor;
    }

    public final int getIdleStrengthColor() {
        return this.idleStrengthColor;
    }

    public final int getNormalStrengthColor() {
        return this.normalStrengthColor;
    }

    public final int getStrengthLevel() {
        return this._strengthLevel;
    }

    public final int getWeakStrengthColor() {
        return this.weakStrengthColor;
    }

    /**
     * Fills the whole bar with the gap paint first and then draws the four segments over it.
     * Whatever stays uncovered shows the gap color: the gaps themselves and any pixels left over
     * from rounding.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int width = getWidth();
        float barHeight = Math.max(getHeight(), this.minBarHeight);
        // Integer division leaves any remainder at the right edge. With width 100 and gapWidth 4,
        // (100 - 12) / 4 = 22, so segments start at 0, 26, 52 and 78 and the last ends at 100.
        // Width 101 also gives 22 and leaves one gap-colored pixel on the right.
        int segmentWidth = (width - (3 * this.gapWidth)) / 4;
        canvas.drawRect(0.0f, 0.0f, width, barHeight, this.gapPaint);
        float segmentLength = segmentWidth;
        // Segment n, counting from 0, uses the active paint when the level is at least n. The last
        // segment tests == 3, which matches >= 3 for every level updatePaints accepts.
        canvas.drawRect(0.0f, 0.0f, segmentLength + 0.0f, barHeight, getStrengthLevel() >= 0 ? this.activePaint : this.idlePaint);
        float secondLeft = 0.0f + (this.gapWidth + segmentWidth);
        canvas.drawRect(secondLeft, 0.0f, secondLeft + segmentLength, barHeight, getStrengthLevel() >= 1 ? this.activePaint : this.idlePaint);
        float thirdLeft = secondLeft + (this.gapWidth + segmentWidth);
        canvas.drawRect(thirdLeft, 0.0f, thirdLeft + segmentLength, barHeight, getStrengthLevel() >= 2 ? this.activePaint : this.idlePaint);
        float fourthLeft = thirdLeft + (segmentWidth + this.gapWidth);
        canvas.drawRect(fourthLeft, 0.0f, fourthLeft + segmentLength, barHeight, getStrengthLevel() == 3 ? this.activePaint : this.idlePaint);
    }

    public final void setGapColor(int color) {
        this.gapColor = color;
        updatePaints();
    }

    /**
     * Gap width changes only the geometry in onDraw, not the paints. The invalidate inside
     * updatePaints is what triggers the redraw.
     */
    public final void setGapWidth(int width) {
        this.gapWidth = width;
        updatePaints();
    }

    public final void setGoodStrengthColor(int color) {
        this.goodStrengthColor = color;
        updatePaints();
    }

    public final void setGreatStrengthColor(int color) {
        this.greatStrengthColor = color;
        updatePaints();
    }

    public final void setIdleStrengthColor(int color) {
        this.idleStrengthColor = color;
        updatePaints();
    }

    public final void setNormalStrengthColor(int color) {
        this.normalStrengthColor = color;
        updatePaints();
    }

    /**
     * The value is stored before updatePaints checks it. A level outside -1..3 makes updatePaints
     * throw IllegalArgumentException with this field already set.
     */
    public final void setStrengthLevel(int level) {
        this._strengthLevel = level;
        updatePaints();
    }

    public final void setWeakStrengthColor(int color) {
        this.weakStrengthColor = color;
        updatePaints();
    }
}
