/*
 * Decodes one camera preview frame off the main thread and shows the decoded text in the
 * fragment's snackbar. doInBackground crops the frame to the parent BarCodeView's framing rect,
 * binarizes it and runs the reader view's decoder; any failure yields null. onPostExecute, on the
 * main thread, hands non-null results to the listener, cast to QrCodeFragment. The view is held
 * weakly, so a pending task does not keep a detached view alive.
 */
package com.caltarex.qrcodereader;

import android.graphics.Rect;
import android.os.AsyncTask;

import com.caltarex.component.snackbar.RichSnackbarView;
import com.caltarex.qr.QrCodeFragment;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.lang.ref.WeakReference;
import java.util.Map;

import unnamed.ButtonAction;
import unnamed.OnQRCodeReadListener;
import unnamed.QrCodeViewModel;
import unnamed.ScanResultAction;
import unnamed.SnackbarData;
import unnamed.StringProvider;
import unnamed.StringResolver;
import unnamed.bp1;
import unnamed.ca3;
import unnamed.km0;
import unnamed.ky3;
import unnamed.pm;
import unnamed.wb3;

public final class QRCodeDecodingTask extends AsyncTask {
   public final WeakReference viewRef;
   public final WeakReference hintsRef;

   public QRCodeDecodingTask(QRCodeReaderView view) {
      this.viewRef = new WeakReference<>(view);
      Map hints = null;
      // The hints reference always wraps null, so the decoder is called without hints.
      this.hintsRef = new WeakReference<>(hints);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      byte[][] frames = (byte[][]) params;
      QRCodeReaderView view = (QRCodeReaderView) this.viewRef.get();
      ky3 result = null;
      if (view != null) {
         // Only the first frame in params is decoded; QRCodeReaderView passes exactly one.
         byte[] frame = frames[0];
         int width = view.previewWidth;
         int height = view.previewHeight;
         ca3 source;
         try {
            // The rect is in preview coordinates, so the crop offsets line up with the raw frame's
            // width and height.
            Rect rect = ((BarCodeView) view.getParent()).getFramingRect(width, height);
            if (rect != null) {
               source = new ca3(frame, width, height, rect.left, rect.top, rect.width(), rect.height());
            } else {
               source = null;
            }
         } catch (Exception e) {
            source = null;
         }

         if (source != null) {
            bp1 binarizer = new bp1(source);
            wb3 bitmap = new wb3(binarizer);
            try {
               if (false) {
                  throw (ChecksumException) null;
               }
               result = view.reader.a(bitmap, (Map) this.hintsRef.get());
            } catch (ChecksumException | NotFoundException | FormatException e) {
               // Frames without a readable code are skipped
            } finally {
               view.reader.getClass();
            }
         }
      }

      return result;
   }

   @Override
   public final void onPostExecute(Object resultObject) {
      ky3 result = (ky3) resultObject;
      super.onPostExecute(result);
      QRCodeReaderView view = (QRCodeReaderView) this.viewRef.get();
      // A null result means no code was found or the view is gone, and nothing is shown.
      if (view != null && result != null) {
         OnQRCodeReadListener listener = view.onQRCodeReadListener;
         if (listener != null) {
            QrCodeFragment fragment = (QrCodeFragment) listener;
            String text = result.a;
            // The same code is shown only once in a row
            if (text != null && !pm.e(fragment.lastScannedText, text)) {
               RichSnackbarView snackbarView = fragment.snackbarView;
               if (snackbarView != null) {
                  StringResolver resolver = new StringResolver((km0) null);
                  QrCodeViewModel viewModel = (QrCodeViewModel) fragment.viewModelLazy.getValue();
                  ScanResultAction action = new ScanResultAction(fragment, text, null);
                  ((StringProvider) resolver.stringProvider).getClass();
                  String actionTitle = StringProvider.getString(viewModel.actionTitleRes);
                  ButtonAction buttonAction = new ButtonAction(actionTitle, action);
                  // The snackbar text is the decoded string, and its button runs a
                  // ScanResultAction for that text, titled from the view model's string resource.
                  snackbarView.setData(new SnackbarData(text, buttonAction, true, 0, 1010));
               }

               RichSnackbarView shownSnackbarView = fragment.snackbarView;
               if (shownSnackbarView != null) {
                  shownSnackbarView.show();
               }
               // This is recorded after showing, so the next identical result is ignored while a
               // different code is shown and replaces it.
               fragment.lastScannedText = text;
            }
         }
      }
   }
}
