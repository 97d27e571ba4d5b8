package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the open-source FadingEdgeLayout (not served by the registries this build uses):
 * a FrameLayout whose enabled edges fade its content out over the given lengths in px.
 */
public class FadingEdgeLayout extends FrameLayout {
    private final boolean[] edges = new boolean[4];
    private final int[] sizes = new int[4];
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        edges[0] = top;
        edges[1] = left;
        edges[2] = bottom;
        edges[3] = right;
        invalidate();
    }

    public void setFadeSizes(int top, int left, int bottom, int right) {
        sizes[0] = top;
        sizes[1] = left;
        sizes[2] = bottom;
        sizes[3] = right;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (!(edges[0] || edges[1] || edges[2] || edges[3]) || w == 0 || h == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        // Each enabled edge multiplies the content's alpha by a gradient from clear at the edge
        // to opaque at the fade length.
        if (edges[0] && sizes[0] > 0) mask(canvas, 0, 0, 0, sizes[0], 0, 0, w, sizes[0]);
        if (edges[1] && sizes[1] > 0) mask(canvas, 0, 0, sizes[1], 0, 0, 0, sizes[1], h);
        if (edges[2] && sizes[2] > 0) mask(canvas, 0, h, 0, h - sizes[2], 0, h - sizes[2], w, h);
        if (edges[3] && sizes[3] > 0) mask(canvas, w, 0, w - sizes[3], 0, w - sizes[3], 0, w, h);
        canvas.restoreToCount(layer);
    }

    private void mask(Canvas canvas, float x0, float y0, float x1, float y1,
            float left, float top, float right, float bottom) {
        maskPaint.setShader(new LinearGradient(x0, y0, x1, y1, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, maskPaint);
    }
}
