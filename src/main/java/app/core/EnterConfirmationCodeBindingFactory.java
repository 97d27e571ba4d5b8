/*
 * Exposes FragmentEnterConfirmationCodeBinding.bind as one shared Kotlin function reference:
 * invoke casts its argument to a View and returns the binding bind builds.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentEnterConfirmationCodeBinding::bind as a function reference, the binder the fragment's view-binding delegate calls.
 */
public final class EnterConfirmationCodeBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final EnterConfirmationCodeBindingFactory INSTANCE = new EnterConfirmationCodeBindingFactory();

    private EnterConfirmationCodeBindingFactory() {
        // Arity 1, owner class, name and JVM signature identify the referenced bind method for the
        // reference's reflection and equality.
        super(1, FragmentEnterConfirmationCodeBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentEnterConfirmationCodeBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        return FragmentEnterConfirmationCodeBinding.bind((View) view);
    }
}
