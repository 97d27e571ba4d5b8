package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentEnterAuthenticatorCodeBinding::bind as a function reference, the binder the fragment's view-binding delegate calls.
 */
public final class FragmentEnterAuthenticatorCodeBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final FragmentEnterAuthenticatorCodeBindingFactory INSTANCE = new FragmentEnterAuthenticatorCodeBindingFactory();

    private FragmentEnterAuthenticatorCodeBindingFactory() {
        super(1, FragmentEnterAuthenticatorCodeBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentEnterAuthenticatorCodeBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        return FragmentEnterAuthenticatorCodeBinding.bind((View) view);
    }
}
