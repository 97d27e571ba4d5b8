/*
 * Draws the rounded scanning frame over the camera preview and computes where it sits.
 * updateFramingRect derives a centered rect from the view and display sizes, stores it in integer
 * and float form, and passes the integer rect to the listener's mask view. It runs on each size
 * change and again on every draw.
 */
package com.caltarex.qrcodereader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.caltarex.qr.QrCodeFragment;

import unnamed.FramingRectListener;

public class CustomViewFinderView extends View {
   public int borderColor;
   public int borderRadius;
   public Rect framingRect;
   public FramingRectListener framingRectListener;
   public RectF framingRectF;
   public final Paint paint;

   public CustomViewFinderView(Context context) {
      super(context);
      // -1 is opaque white as an ARGB int; the 2dp stroke width is converted to pixels through the
      // display density.
      this.borderColor = -1;
      this.paint = new Paint();
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(this.getContext().getResources().getDisplayMetrics().density * 2.0F);
      this.paint.setAntiAlias(true);
   }

   // Frame side is 60% of the view's shorter side for the current display orientation, centered in the view.
   public final synchronized void updateFramingRect() {
      Point size = new Point(this.getWidth(), this.getHeight());
      Display display = ((WindowManager) this.getContext().getSystemService("window")).getDefaultDisplay();
      float side;
      if (display.getWidth() == display.getHeight()) {
         side = (float) this.getHeight();
      } else if (display.getWidth() < display.getHeight()) {
         side = (float) this.getWidth();
      } else {
         side = (float) this.getHeight();
      }

      int height = (int) (side * 0.6F);
      int width;
      // If 60% of the side is wider than the view, the width falls back to the view width minus 50
      // px; otherwise the frame is square. Example: a 1080x1920 view on a portrait display gives
      // side 1080, so height and width are both 648.
      if (height > this.getWidth()) {
         width = this.getWidth() - 50;
      } else {
         width = height;
      }

      // Height is capped the same way, so in that case the frame is no longer square.
      if (height > this.getHeight()) {
         height = this.getHeight() - 50;
      }

      // Continuing the example: left is (1080 - 648) / 2 = 216 and top is (1920 - 648) / 2 = 636.
      int left = (size.x - width) / 2;
      int top = (size.y - height) / 2;
      int right = width + left;
      int bottom = height + top;
      this.framingRectF = new RectF(left, top, right, bottom);
      Rect rect = this.framingRect = new Rect(left, top, right, bottom);
      FramingRectListener listener = this.framingRectListener;
      // The fragment's mask view receives the same rect each time the frame is recomputed.
      if (listener != null) {
         ((QrCodeFragment) listener).getBinding().maskView.setFramingRect(rect);
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // This stays null until onSizeChanged computes the first rect, so nothing is drawn before
      // layout.
      if (this.framingRectF != null) {
         this.updateFramingRect();
         Paint paint = this.paint;
         paint.setColor(this.borderColor);
         RectF rectF = this.framingRectF;
         float radius = this.borderRadius;
         canvas.drawRoundRect(rectF, radius, radius, paint);
      }
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.updateFramingRect();
   }

   public void setBorderColor(int color) {
      this.borderColor = color;
      // invalidate schedules onDraw, so the new color or radius appears on the next draw.
      this.invalidate();
   }

   public void setBorderRadius(int radius) {
      this.borderRadius = radius;
      this.invalidate();
   }

   public void setFramingRectListener(FramingRectListener listener) {
      this.framingRectListener = listener;
   }
}
