/*
 * Holds the QR reader screen's root view with its barcode scanning view and mask overlay. It has
 * no bind or inflate of its own, so instances here come through the public constructor.
 */
package app.core;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.caltarex.qr.MaskView;
import com.caltarex.qrcodereader.BarCodeView;

/**
 * View binding of the layout fragment_qr_code_reader. QrBindingFactories.BIND looks the views up.
 */
public final class FragmentQrCodeReaderBinding implements ViewBinding {
    /**
     * Typed as a plain View, so any root type is accepted.
     */
    private final View rootView;
    public final BarCodeView barCodeView;
    public final MaskView maskView;

    public FragmentQrCodeReaderBinding(View rootView, BarCodeView barCodeView, MaskView maskView) {
        this.rootView = rootView;
        this.barCodeView = barCodeView;
        this.maskView = maskView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
