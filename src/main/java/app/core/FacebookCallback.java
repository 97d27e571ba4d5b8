package app.core;

import android.webkit.WebView;

import com.caltarex.modal.databinding.FragmentModalWindowBinding;
import com.caltarex.profile.auth.presentation.fragment.FacebookAuthFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Facebook login screen's callbacks. Kind 0: a URL the OAuth dialog goes to, handed to the view
 * model (true = handled). Kind 1: the binding is destroyed; the dialog's WebView goes with it.
 */
public final class FacebookCallback implements Function1<Object, Object> {
    public final FacebookAuthFragment fragment;
    public final int kind;

    public FacebookCallback(FacebookAuthFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            FacebookAuthViewModel viewModel = (FacebookAuthViewModel) this.fragment.viewModel$delegate.getValue();
            return viewModel.onUrlChanged((String) value);
        }
        FragmentModalWindowBinding binding = (FragmentModalWindowBinding) value;
        BillingController client = this.fragment.authClient;
        if (client != null) {
            WebView view = (WebView) client.getPurchasesFlow();
            binding.container.removeView(view);
            view.destroy();
            this.fragment.authClient = null;
        }
        return Unit.INSTANCE;
    }
}
