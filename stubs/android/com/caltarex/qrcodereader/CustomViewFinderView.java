package com.caltarex.qrcodereader;

import android.content.Context;
import android.view.View;

import app.core.FramingRectListener;

/**
 * Stand-in for the QR reader's viewfinder overlay (it reports the framing rect over the camera
 * preview; the camera is a device): it keeps the listener it is given.
 */
public class CustomViewFinderView extends View {
    public FramingRectListener framingRectListener;

    public CustomViewFinderView(Context context) {
        super(context);
    }

    public void setFramingRectListener(FramingRectListener listener) {
        this.framingRectListener = listener;
    }
}
