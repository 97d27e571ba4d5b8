/*
 * Draws a translucent dark theme-colour overlay over the whole view except for a rounded-rectangle
 * hole, which is cut out by clipping the canvas with maskPath before the image draws. The hole's
 * bounds come from setFramingRect and its corner radius from setBorderRadius. Each setter rebuilds
 * the path from both current values and invalidates, so they may be called in either order.
 */
package com.caltarex.qr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.CoreHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MaskView extends AppCompatImageView {
    public int borderRadius;
    public final Rect framingRect;
    public final Path maskPath;

    public MaskView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MaskView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Starts empty, so until setFramingRect runs the path has no area and the overlay covers
        // the whole view.
        this.framingRect = new Rect(0, 0, 0, 0);
        this.maskPath = new Path();
        setImageDrawable(new ColorDrawable(CoreHelpers.resolveThemeColor(context, com.caltarex.component.R.attr.staticColorBlackAlpha30)));
    }

    @Override // androidx.appcompat.widget.AppCompatImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        // clipOutPath (API 26+) removes the rounded hole from the drawable area, so the
        // ColorDrawable fills only the region around it.
        canvas.clipOutPath(this.maskPath);
        super.onDraw(canvas);
    }

    public final void setBorderRadius(int i) {
        this.borderRadius = i;
        this.maskPath.reset();
        // The path is rebuilt from the stored framing rect; before any rect is set this yields an
        // empty path, which setFramingRect later replaces using this radius.
        this.maskPath.addRoundRect(new RectF(this.framingRect), i, i, Path.Direction.CW);
        this.maskPath.close();
        invalidate();
    }

    public final void setFramingRect(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        this.framingRect.set(rect);
        this.maskPath.reset();
        this.maskPath.addRoundRect(new RectF(this.framingRect), this.borderRadius, this.borderRadius, Path.Direction.CW);
        this.maskPath.close();
        invalidate();
    }
}
