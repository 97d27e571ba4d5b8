/*
 * A SurfaceView that drives the camera for QR scanning through CameraManager. It opens the camera
 * when its surface is created, re-reads the preview size and display orientation on surface
 * changes, and tears down when the surface is destroyed. Each preview frame goes to a
 * QRCodeDecodingTask, but only while decoding is enabled and no earlier task is running, so frames
 * arriving during a decode are dropped. The parent must be a BarCodeView, whose finder frame is
 * read here and during decoding.
 */
package com.caltarex.qrcodereader;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.google.zxing.client.android.camera.CameraManager;

import java.io.IOException;

import unnamed.OnQRCodeReadListener;
import unnamed.mo3;

class QRCodeReaderView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
   private static final String TAG = OnQRCodeReadListener.class.getName();
   public CameraManager cameraManager;
   public boolean decodingEnabled;
   public QRCodeDecodingTask decodeTask;
   public OnQRCodeReadListener onQRCodeReadListener;
   public int previewHeight;
   public int previewWidth;
   public mo3 reader;

   public QRCodeReaderView(Context context) {
      this(context, null);
   }

   public QRCodeReaderView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.decodingEnabled = true;
      // In edit mode no camera manager is created, so the field stays null.
      if (!this.isInEditMode()) {
         // Construction fails with a RuntimeException if the device reports none of the three
         // camera features.
         if (!this.getContext().getPackageManager().hasSystemFeature("android.hardware.camera")
            && !this.getContext().getPackageManager().hasSystemFeature("android.hardware.camera.front")
            && !this.getContext().getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            StringBuilder message = new StringBuilder();
            message.append("Error: ");
            message.append("Camera not found");
            throw new RuntimeException(message.toString());
         } else {
            this.cameraManager = new CameraManager(this.getContext());
            this.cameraManager.d(this);
            this.getHolder().addCallback(this);
            CameraManager manager = this.cameraManager;
            synchronized (manager) {
               manager.h = 0;
            }
         }
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      QRCodeDecodingTask task = this.decodeTask;
      if (task != null) {
         // A running decode is cancelled with interruption allowed, and the field is cleared so a
         // later frame starts a fresh task.
         task.cancel(true);
         this.decodeTask = null;
      }
   }

   @Override
   public final void onPreviewFrame(byte[] data, Camera camera) {
      if (this.decodingEnabled) {
         QRCodeDecodingTask task = this.decodeTask;
         // A task in the PENDING or FINISHED state is replaced; while one is RUNNING, this frame
         // is dropped.
         if (task == null || task.getStatus() != AsyncTask.Status.RUNNING) {
            this.decodeTask = new QRCodeDecodingTask(this);
            QRCodeDecodingTask newTask = this.decodeTask;
            Object[] frames = new byte[][]{data};
            newTask.execute(frames);
         }
      }
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      Log.d(TAG, "surfaceChanged");
      if (holder.getSurface() == null) {
         StringBuilder message = new StringBuilder();
         message.append("Error: ");
         message.append("preview surface does not exist");
         Log.e(TAG, message.toString());
      } else {
         CameraManager manager = this.cameraManager;
         Point previewSize = manager.a.c;
         if (previewSize == null) {
            StringBuilder message = new StringBuilder();
            message.append("Error: ");
            message.append("preview size does not exist");
            Log.e(TAG, message.toString());
         } else {
            // These are stored so QRCodeDecodingTask can interpret the raw frame bytes and crop
            // them to the framing rect.
            this.previewWidth = previewSize.x;
            this.previewHeight = previewSize.y;
            // The preview is stopped here (the same call as BarCodeView.stopPreview) before
            // reorienting, and it is restarted at the end.
            manager.f();
            manager.d(this);
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(manager.h, cameraInfo);
            Display display = ((WindowManager) this.getContext().getSystemService("window")).getDefaultDisplay();
            int degrees;
            switch (display.getRotation()) {
            case 0:
               degrees = 0;
               break;
            case 1:
               degrees = 90;
               break;
            case 2:
               degrees = 180;
               break;
            case 3:
               degrees = 270;
               break;
            default:
               degrees = 0;
            }

            // Front example: sensor orientation 270 with display rotation 90 gives (360 - (360 %
            // 360)) % 360 = 0.
            int orientation;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
               // Front camera preview is mirrored
               orientation = (360 - (cameraInfo.orientation + degrees) % 360) % 360;
            } else {
               // Back example: sensor orientation 90 with display rotation 90 gives (90 - 90 +
               // 360) % 360 = 0.
               orientation = (cameraInfo.orientation - degrees + 360) % 360;
            }

            manager.g = orientation;
            if (manager.b()) {
               ((Camera) manager.b.d).setDisplayOrientation(orientation);
            }
            manager.e();
         }
      }
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      CameraManager manager = this.cameraManager;
      Log.d(TAG, "surfaceCreated");

      try {
         // A RuntimeException in this block, including one from a finder frame not yet computed,
         // makes the method call manager.a() and return without creating a decoder.
         Rect framingRect = ((BarCodeView) this.getParent()).finderView.framingRect;
         CameraManager driverManager = this.cameraManager;
         int width = this.getWidth();
         int height = this.getHeight();
         int left = framingRect.left;
         // The last two arguments are the frame's right and bottom edges, computed as left plus
         // width and top plus height.
         driverManager.c(holder, width, height, framingRect.width() + left, framingRect.top + framingRect.height());
      } catch (IOException e) {
         StringBuilder message = new StringBuilder();
         message.append("Can not openDriver: ");
         message.append(e.getMessage());
         Log.w(TAG, message.toString());
         // After an IOException, a() is also called, but execution continues, so a decoder is
         // still created and a preview start is attempted.
         manager.a();
      } catch (RuntimeException e) {
         manager.a();
         return;
      }

      try {
         this.reader = new mo3();
         manager.e();
      } catch (Exception e) {
         StringBuilder message = new StringBuilder();
         message.append("Exception: ");
         message.append(e.getMessage());
         Log.e(TAG, message.toString());
         manager.a();
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      Log.d(TAG, "surfaceDestroyed");
      CameraManager manager = this.cameraManager;
      // Teardown passes null to d, which was given this view at construction and on surface
      // change. It then stops the preview and calls a(), the same call used on the failure paths
      // above.
      manager.d(null);
      manager.f();
      manager.a();
   }
}
