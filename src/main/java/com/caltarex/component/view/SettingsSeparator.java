/*
 * Draws a separator line along the top of the view, split into a start segment in the primary
 * background color and the remainder in the secondary one. The constructor fixes the thickness,
 * the start segment length and both paints. onDraw only picks which side the start segment sits
 * on, using ResourceUtils.isRtl on the Context rather than getLayoutDirection().
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.caltarex.component.R;

import unnamed.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.ThemeUtilsKt;
import unnamed.ViewUtils;

public final class SettingsSeparator extends View {

    public final float thickness;

    public final float paddingStart;

    public final Paint primaryPaint;

    public final Paint secondaryPaint;

    public SettingsSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint primaryPaint = new Paint();
        primaryPaint.setColor(ThemeUtilsKt.getThemeColor(R.attr.backgroundColorPrimary, context));
        this.primaryPaint = primaryPaint;
        Paint secondaryPaint = new Paint();
        secondaryPaint.setColor(ThemeUtilsKt.getThemeColor(R.attr.backgroundColorSecondary, context));
        this.secondaryPaint = secondaryPaint;
        ViewUtils.setupView(this);
        // The thickness is 1 dp in pixels, and the line is drawn this tall whatever the view's
        // height.
        this.thickness = ViewUtils.dpToPxFloat(1);
        if (attrs != null) {
            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsSeparator);
            Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "getContext().obtainStyle…leable.SettingsSeparator)");
            // The start segment falls back to 16 dp when the attribute is absent or no attribute
            // set is given.
            this.paddingStart = typedArrayObtainStyledAttributes.getDimension(R.styleable.SettingsSeparator_separatorPaddingStart, ViewUtils.dpToPxFloat(16));
            typedArrayObtainStyledAttributes.recycle();
        } else {
            this.paddingStart = ViewUtils.dpToPxFloat(16);
        }
    }

    @Override 
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        boolean zIsRtl = ResourceUtils.isRtl(context);
        // The start padding is drawn in the primary color, the rest of the line in the secondary one.
        if (zIsRtl) {
            // With width 360 and padding 48, RTL draws primary over 312–360 and secondary over
            // 0–312, and LTR draws primary over 0–48 and secondary over 48–360.
            canvas.drawRect(getWidth() - this.paddingStart, 0.0f, getWidth(), this.thickness, this.primaryPaint);
            canvas.drawRect(0.0f, 0.0f, getWidth() - this.paddingStart, this.thickness, this.secondaryPaint);
        } else {
            canvas.drawRect(0.0f, 0.0f, this.paddingStart, this.thickness, this.primaryPaint);
            canvas.drawRect(this.paddingStart, 0.0f, getWidth(), this.thickness, this.secondaryPaint);
        }
    }
}
