package com.caltarex.qrcodereader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.QrCodeReadListener;

/**
 * Stand-in for the QR reader's camera view (camera preview with ZXing decoding under a
 * viewfinder; ZXing's Android camera classes are not in the build and the camera is a device):
 * it keeps the settings it is given and its camera calls do nothing.
 */
public class BarCodeView extends FrameLayout {
    public final CustomViewFinderView viewFinder;
    public QrCodeReadListener onQRCodeReadListener;
    public boolean decodingEnabled;
    public long autofocusInterval;
    public int cameraId;
    public int borderColor;
    public int borderRadius;

    public BarCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.viewFinder = new CustomViewFinderView(context);
        this.addView(this.viewFinder);
    }

    public void setOnQRCodeReadListener(QrCodeReadListener listener) {
        this.onQRCodeReadListener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.decodingEnabled = enabled;
    }

    public void setAutofocusInterval(long interval) {
        this.autofocusInterval = interval;
    }

    public void setBackCamera() {
        this.cameraId = 0;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setBorderRadius(int radius) {
        this.borderRadius = radius;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startScanning() {
    }
}
