/*
 * Holds the fill and stroke Paint objects, optional paint servers, flags and SvgStyle for one
 * drawing state. The no-argument constructor builds two paints that differ only in style, leaves
 * both servers null and every flag false. The copy constructor gives the new state its own Paint
 * objects, paint servers and style.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class SvgPaintState {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public SvgPaintServer fillServer;
    public SvgPaintServer strokeServer;
    public boolean isRendering;
    public boolean visible;
    public boolean enabled;
    public SvgStyle style;

    public SvgPaintState() {
        this.fillPaint = new Paint();
        this.fillPaint.setFlags(193);
        this.fillPaint.setHinting(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setTypeface(Typeface.DEFAULT);

        this.strokePaint = new Paint();
        this.strokePaint.setFlags(193);
        this.strokePaint.setHinting(0);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setTypeface(Typeface.DEFAULT);

        this.style = SvgStyle.createDefault();
    }

    /**
     * Paints are copied through Paint's copy constructor and servers through SvgPaintServer's; a
     * null server stays null.
     */
    public SvgPaintState(SvgPaintState copy) {
        this.visible = copy.visible;
        this.enabled = copy.enabled;
        this.fillPaint = new Paint(copy.fillPaint);
        this.strokePaint = new Paint(copy.strokePaint);
        if (copy.fillServer != null) {
            this.fillServer = new SvgPaintServer(copy.fillServer);
        }
        if (copy.strokeServer != null) {
            this.strokeServer = new SvgPaintServer(copy.strokeServer);
        }
        this.isRendering = copy.isRendering;
        try {
            // If cloning fails, the error is logged and a default style is used instead, so the
            // field isn't left unset.
            this.style = (SvgStyle) copy.style.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
            this.style = SvgStyle.createDefault();
        }
    }
}
