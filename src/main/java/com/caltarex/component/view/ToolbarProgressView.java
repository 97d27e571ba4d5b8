/*
 * Draws a thin horizontal progress bar: a full-width background rectangle, then a filled rectangle
 * covering the progress fraction from the layout's start edge. While progress is strictly between
 * 0 and 1, it also draws a half-disc head at the moving edge. setProgress validates the fraction,
 * fades the view in or out, and animates toward the new value with a linear ValueAnimator whose
 * update listener is registered only while the view is attached. A main-thread timeout runnable is
 * reposted on each partial update and removed on completion or detach. Both paints keep Paint's
 * default black until setProgressColors is called.
 */
package com.caltarex.component.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core.CoroutineUtils;
import app.core.HideProgressRunnable;
import app.core.ProgressAnimatorListener;
import app.core.ToolbarProgressViewCompanion;
import app.core.ViewActionHandler;
import app.core.ViewUtils;

public final class ToolbarProgressView extends View {
    private static final long HIDE_PROGRESS_ANIMATION_DURATION_MS = 200;
    private static final long HIDE_PROGRESS_TIMEOUT_MS = 30000;
    private static final long PROGRESS_CHANGE_ANIMATION_DURATION_MS = 250;
    private static final long SHOW_PROGRESS_ANIMATION_DURATION_MS = 100;
    public static final ToolbarProgressViewCompanion Companion = new ToolbarProgressViewCompanion();
    public final RectF arcRect = new RectF();
    public final Paint backgroundPaint;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HideProgressRunnable hideProgressRunnable = new HideProgressRunnable(this, 25);
    public final int indicatorRadius = CoroutineUtils.dpToPx(2);
    /**
     * Read at construction and again on attach; only onDraw uses it.
     */
    public boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    public final ValueAnimator progressAnimator;
    public final ViewActionHandler progressUpdateListener;
    private final ProgressAnimatorListener progressAnimatorListener;
    public final Paint progressPaint;
    public float progress = 0.0f;

    public ToolbarProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ToolbarProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Paint backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        this.backgroundPaint = backgroundPaint;
        Paint progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        this.progressPaint = progressPaint;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(PROGRESS_CHANGE_ANIMATION_DURATION_MS);
        this.progressAnimator = valueAnimator;
        this.progressUpdateListener = new ViewActionHandler(this, 15);
        this.progressAnimatorListener = new ProgressAnimatorListener(this.progressUpdateListener, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The direction is re-read here because the resolved direction is only reliable once
        // attached.
        this.isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        this.progressAnimator.addUpdateListener(this.progressAnimatorListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.progressAnimator.removeUpdateListener(this.progressAnimatorListener);
        // Removing the pending timeout here keeps it from running after the view has left the
        // window.
        this.handler.removeCallbacks(this.hideProgressRunnable);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = (float) getWidth();
        canvas.drawRect(0.0f, 0.0f, width, (float) getHeight(), this.backgroundPaint);
        boolean rtl = this.isRtl;
        // For width 200 and progress 0.25, left-to-right fills 0..50 and right-to-left fills
        // 150..200, so the bar always grows from the start side.
        float left = rtl ? (1.0f - this.progress) * width : 0.0f;
        float currentProgress = this.progress;
        float right = rtl ? width : currentProgress * width;
        canvas.drawRect(left, 0.0f, right, (float) getHeight(), this.progressPaint);
        // While in progress, draw a rounded head at the moving edge of the bar.
        if (currentProgress > 0.0f && currentProgress < 1.0f) {
            float radius = (float) this.indicatorRadius;
            float arcLeft = rtl ? left - radius : right - radius;
            float arcRight = rtl ? left + radius : right + radius;
            // Arc angles run clockwise from the 3 o'clock position. Starting at 270 (top) sweeps
            // the right half and starting at 90 (bottom) sweeps the left half, so the head bulges
            // in the direction of growth. At progress 0.25 on a 200 px bar with a 4 px radius (2
            // dp at 2x density), the arc box spans 46..54 px across and the full view height.
            float startAngle = rtl ? 90.0f : 270.0f;
            this.arcRect.set(arcLeft, 0.0f, arcRight, (float) getHeight());
            canvas.drawArc(this.arcRect, startAngle, 180.0f, true, this.progressPaint);
        }
    }

    public final void setProgress(float value) {
        // Values outside 0..1 skip both branches and reach the IllegalStateException at the end.
        if (0.0f <= value && value <= 1.0f) {
            if (value == 1.0f) {
                // Completion does not animate. The pending timeout and any running animation are
                // cancelled, the bar is drawn full, and then it fades out over 200 ms.
                this.handler.removeCallbacks(this.hideProgressRunnable);
                this.progressAnimator.cancel();
                this.progress = 1.0f;
                invalidate();
                ViewUtils.fadeVisibility(this, false, HIDE_PROGRESS_ANIMATION_DURATION_MS);
                return;
            }
            ViewUtils.fadeVisibility(this, true, SHOW_PROGRESS_ANIMATION_DURATION_MS);
            this.handler.removeCallbacks(this.hideProgressRunnable);
            // Every partial update restarts the 30 s delay, so the runnable runs only after 30 s
            // with no further call.
            this.handler.postDelayed(this.hideProgressRunnable, HIDE_PROGRESS_TIMEOUT_MS);
            this.progressAnimator.cancel();
            float previous = this.progress;
            // When coming from a finished bar, the new value is set directly rather than animating
            // backwards from full.
            if (previous == 1.0f) {
                this.progress = value;
                invalidate();
                return;
            }
            // Otherwise the bar animates linearly from the current progress to value over 250 ms.
            // The cancel call above has already stopped any earlier run.
            this.progressAnimator.setFloatValues(previous, value);
            this.progressAnimator.start();
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    public final void setProgressColors(int backgroundColor, int progressColor) {
        this.backgroundPaint.setColor(backgroundColor);
        this.progressPaint.setColor(progressColor);
    }
}
