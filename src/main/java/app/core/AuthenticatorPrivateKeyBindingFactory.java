package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentAuthenticatorPrivateKeyBinding::bind as a function reference, the binder the fragment's view-binding delegate calls.
 */
public final class AuthenticatorPrivateKeyBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final AuthenticatorPrivateKeyBindingFactory INSTANCE = new AuthenticatorPrivateKeyBindingFactory();

    private AuthenticatorPrivateKeyBindingFactory() {
        super(1, FragmentAuthenticatorPrivateKeyBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentAuthenticatorPrivateKeyBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        return FragmentAuthenticatorPrivateKeyBinding.bind((View) view);
    }
}
