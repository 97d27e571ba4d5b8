/*
 * Runs a full-screen QR scanner: it inflates a night-themed layout and sets up the BarCodeView for
 * back-camera QR decoding with periodic autofocus. The scanner border and the MaskView cutout
 * share one corner radius, so the clear hole lines up with the drawn frame. The camera and
 * framing-rect listener are attached in onResume and detached in onPause, so they are active only
 * while the fragment is resumed. Results go to the parent FragmentManager under the request key;
 * if none was sent when the view is destroyed, a null payload is posted so the caller still gets a
 * reply. onStart logs a screen-view analytics event.
 */
package com.caltarex.qr;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.qrcodereader.BarCodeView;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.AppScope;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import androidx.appcompat.view.ContextThemeWrapper;
import app.core.ClickDispatcher;
import app.core.CoreHelpers;
import app.core.DispatchLambda;
import app.core.FragmentQrCodeReaderBinding;
import app.core.FramingRectListener;
import kotlin.reflect.KProperty;
import kotlin.Pair;
import app.core.QrBindingFactories;
import app.core.QrCodeCompanion;
import app.core.QrCodeReadListener;
import app.core.ScreenEvent;
import app.core.ScreenEventCompanion;
import app.core.ViewBindingDelegate;
import app.core.ViewUtils;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class QrCodeFragment extends BaseFragment implements QrCodeReadListener, FramingRectListener {
    private static final long AUTOFOCUS_INTERVAL_MS = 3000L;
    /**
     * Bundle key for the decoded QR text in the fragment result; onDestroyView writes null under
     * it when no result was sent.
     */
    public static final String BUNDLE_KEY_DECODED_QR_DATA = "decoded_qr_data";
    /**
     * Request key a caller must listen on, via the parent FragmentManager, to receive this
     * fragment's result.
     */
    public static final String FRAGMENT_REQUEST_KEY = "scan_qr_code";
    /**
     * Property metadata handed to the binding delegate's getValue; entry 0 describes getBinding.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final QrCodeCompanion Companion;
    public final boolean backNavigationEnabled;
    public final ViewBindingDelegate binding = AppScope.fragmentViewBinding(this, QrBindingFactories.BIND, new DispatchLambda(7));
    public final AnalyticsTracker backPressListener = new AnalyticsTracker(3);
    /**
     * Checked in onDestroyView: while it is false, the null fallback result is posted there.
     */
    public boolean resultSent;

    static {
        KProperty[] kMutablePropertyArr = new KProperty[1];
        kMutablePropertyArr[0] = new BindingPropertyReference(QrCodeFragment.class, "getBinding()Lcom/caltarex/qr/databinding/FragmentQrCodeReaderBinding;");
        $$delegatedProperties = kMutablePropertyArr;
        Companion = new QrCodeCompanion();
    }

    public QrCodeFragment() {
        this.backNavigationEnabled = true;
    }

    /**
     * Resolves the view binding through the delegate and fails fast with a null check if the
     * delegate returns null.
     */
    public final FragmentQrCodeReaderBinding getBinding() {
        Object value = this.binding.getValue(this, $$delegatedProperties[0]);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FragmentQrCodeReaderBinding) value;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int dimensionPixelSize;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // One corner radius is read here and given to both the scanner border and the mask, so the
        // drawn frame and the clear hole match.
        dimensionPixelSize = view.getContext().getApplicationContext().getResources().getDimensionPixelSize(com.caltarex.component.R.dimen.corner_l);
        BarCodeView barCodeView = getBinding().barCodeView;
        barCodeView.setOnQRCodeReadListener(this);
        barCodeView.setQRDecodingEnabled(true);
        // The camera refocuses every 3000 ms.
        barCodeView.setAutofocusInterval(3000L);
        barCodeView.setBackCamera();
        // Registered here for the first show; onResume registers it again after each onPause
        // clears it.
        barCodeView.viewFinder.setFramingRectListener(this);
        Context context = barCodeView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        barCodeView.setBorderColor(CoreHelpers.resolveThemeColor(context, com.caltarex.component.R.attr.staticColorWhiteAlpha60));
        barCodeView.setBorderRadius(dimensionPixelSize);
        // Setting the radius before any framing rect arrives gives an empty path; the mask
        // rebuilds it with this radius once setFramingRect is called.
        getBinding().maskView.setBorderRadius(dimensionPixelSize);
        MaskView maskView = getBinding().maskView;
        Intrinsics.checkNotNullExpressionValue(maskView, "maskView");
        // Clicks on the dimmed area go through a throttled listener, which limits how often the
        // handler runs on rapid taps.
        ViewUtils.setThrottledClickListener(maskView, new ClickDispatcher(this, 12));
    }

    @Override
    public final boolean getBackNavigationEnabled() {
        return this.backNavigationEnabled;
    }

    @Override
    public final void configureToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // An empty title leaves only the close icon on the toolbar.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(com.caltarex.component.R.drawable.ic_close_24);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Cloning the inflater with a night-theme wrapper makes this layout resolve theme
        // attributes against the dark theme, whatever theme the host uses.
        return layoutInflater.cloneInContext(new ContextThemeWrapper(layoutInflater.getContext(), com.caltarex.component.R.style.Theme_Aloha_Night)).inflate(R.layout.fragment_qr_code_reader, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (!this.resultSent) {
            // A null value under the data key tells the caller that no QR code was read.
            Bundle bundle = BundleKt.bundleOf(new Pair("decoded_qr_data", null));
            getParentFragmentManager().setFragmentResult("scan_qr_code", bundle);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The listener is cleared before the camera stops, so the paused fragment gets no framing
        // callbacks.
        getBinding().barCodeView.viewFinder.setFramingRectListener(null);
        getBinding().barCodeView.stopCamera();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().barCodeView.viewFinder.setFramingRectListener(this);
        // Pairs with onPause: the listener and camera are restored on every resume, not only the
        // first one.
        getBinding().barCodeView.startCamera();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker backPressListener = this.backPressListener;
        backPressListener.getClass();
        AnalyticsEvent event = new ScreenEvent(14);
        ScreenEventCompanion screenEventCompanion = ScreenEvent.Companion;
        // Runs on every start, so returning from the background logs the screen view again.
        backPressListener.analytics.logEvent(event, false);
    }
}
