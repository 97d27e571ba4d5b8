package app.core;

import android.view.View;

import com.caltarex.qr.MaskView;
import com.caltarex.qr.R;
import com.caltarex.qrcodereader.BarCodeView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the root view of the QR reader layout into a FragmentQrCodeReaderBinding by looking up
 * each required child by id; a missing view is reported by its resource name.
 */
public final class QrBindingFactories extends FunctionReferenceImpl implements Function1 {
    public static final QrBindingFactories BIND = new QrBindingFactories(1, FragmentQrCodeReaderBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentQrCodeReaderBinding;", 0);

    public QrBindingFactories(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        int id = R.id.barCodeView;
        BarCodeView barCodeView = ViewBinderUtils.findChildViewById(id, view);
        if (barCodeView != null) {
            id = R.id.maskView;
            MaskView maskView = ViewBinderUtils.findChildViewById(id, view);
            if (maskView != null) {
                return new FragmentQrCodeReaderBinding(view, barCodeView, maskView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
