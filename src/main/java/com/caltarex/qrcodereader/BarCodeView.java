/*
 * Stacks a full-size camera preview view (QRCodeReaderView) under a drawn viewfinder frame
 * (CustomViewFinderView) and exposes setters that forward to one or the other. Border styling goes
 * to the finder view. The listener and decoding flag are set on the reader view. Autofocus
 * interval, camera choice, torch and preview start/stop go to the reader view's CameraManager.
 * getFramingRect maps the finder frame into preview-frame coordinates for the decoding task, and
 * its first result is reused for every later frame.
 */
package com.caltarex.qrcodereader;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.client.android.camera.CameraManager;

import unnamed.OnQRCodeReadListener;
import unnamed.ku1;
import unnamed.nz;
import unnamed.vl;

public class BarCodeView extends FrameLayout {
   public Rect cachedFramingRect;
   public final CustomViewFinderView finderView;
   public final QRCodeReaderView readerView;

   public BarCodeView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.readerView = new QRCodeReaderView(context);
      // -1 is MATCH_PARENT for both sizes, so the preview fills the layout; the finder is added
      // second and therefore draws on top of it.
      this.addView(this.readerView, new FrameLayout.LayoutParams(-1, -1));
      this.finderView = new CustomViewFinderView(context);
      this.addView(this.finderView);
   }

   // Centers the viewfinder's frame inside the preview size; computed once and cached.
   public final synchronized Rect getFramingRect(int previewWidth, int previewHeight) {
      if (this.cachedFramingRect == null) {
         Rect finderRect = this.finderView.framingRect;
         Rect rect = new Rect(finderRect);
         // Example: preview width 1280 and finder width 600 give left 340 and right 1280 - 340 =
         // 940, so the rect keeps the finder's size but is centered in the preview.
         rect.left = (previewWidth - finderRect.width()) / 2;
         rect.right = previewWidth - (previewWidth - finderRect.width()) / 2;
         rect.top = (previewHeight - finderRect.height()) / 2;
         rect.bottom = previewHeight - (previewHeight - finderRect.height()) / 2;
         this.cachedFramingRect = rect;
      }
      return this.cachedFramingRect;
   }

   public final void startPreview() {
      this.readerView.cameraManager.e();
   }

   public final void stopPreview() {
      this.readerView.cameraManager.f();
   }

   public void setAutofocusInterval(long interval) {
      CameraManager cameraManager = this.readerView.cameraManager;
      // Nothing happens when the reader view has no camera manager, which is the case in edit
      // mode.
      if (cameraManager != null) {
         cameraManager.i = interval;
         vl autoFocusManager = cameraManager.c;
         if (autoFocusManager != null) {
            // The check runs only when an autofocus helper exists; without one, the interval is
            // just stored on the manager.
            if (interval <= 0L) {
               throw new IllegalArgumentException("AutoFocusInterval must be greater than 0.");
            }
            autoFocusManager.a = interval;
         }
      }
   }

   public void setBackCamera() {
      CameraManager cameraManager = this.readerView.cameraManager;
      synchronized (cameraManager) {
         // This index is later passed to Camera.getCameraInfo in QRCodeReaderView.surfaceChanged,
         // so 0 selects the first camera id.
         cameraManager.h = 0;
      }
   }

   public void setBorderColor(int color) {
      this.finderView.setBorderColor(color);
   }

   public void setBorderRadius(int radius) {
      this.finderView.setBorderRadius(radius);
   }

   public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
      this.readerView.onQRCodeReadListener = onQRCodeReadListener;
   }

   public void setQRDecodingEnabled(boolean qrDecodingEnabled) {
      this.readerView.decodingEnabled = qrDecodingEnabled;
   }

   public void setTorchEnabled(boolean isEnabled) {
      CameraManager cameraManager = this.readerView.cameraManager;
      if (cameraManager != null) {
         synchronized (cameraManager) {
            ku1 openCamera = cameraManager.b;
            if (openCamera != null) {
               nz configManager = cameraManager.a;
               Camera camera = (Camera) openCamera.d;
               configManager.getClass();
               boolean torchOn;
               String flashMode;
               // The torch counts as on when the current flash mode is "on" or "torch"; a missing
               // camera, parameters or mode counts as off.
               if (camera != null && camera.getParameters() != null
                     && (flashMode = camera.getParameters().getFlashMode()) != null
                     && ("on".equals(flashMode) || "torch".equals(flashMode))) {
                  torchOn = true;
               } else {
                  torchOn = false;
               }

               // When the requested state already matches, nothing changes, so repeated calls
               // leave autofocus running undisturbed.
               if (isEnabled != torchOn) {
                  // Autofocus is stopped while the flash mode changes and restarted afterwards
                  vl autoFocusManager = cameraManager.c;
                  boolean restartAutoFocus = autoFocusManager != null;
                  if (restartAutoFocus) {
                     autoFocusManager.c();
                     cameraManager.c = null;
                  }

                  nz torchConfigManager = cameraManager.a;
                  Camera torchCamera = (Camera) openCamera.d;
                  torchConfigManager.getClass();
                  nz.e(isEnabled, torchCamera);

                  if (restartAutoFocus) {
                     // A fresh autofocus helper is built for the same camera and started,
                     // replacing the one stopped and dropped above.
                     cameraManager.c = new vl((Camera) openCamera.d);
                     cameraManager.c.b();
                  }
               }
            }
         }
      }
   }
}
