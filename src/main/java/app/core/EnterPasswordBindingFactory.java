/*
 * Exposes FragmentEnterPasswordBinding.bind as one shared Kotlin function reference; invoke casts
 * its argument to a View and returns the binding.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentEnterPasswordBinding::bind as a function reference, the binder the fragment's view-binding delegate calls.
 */
public final class EnterPasswordBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final EnterPasswordBindingFactory INSTANCE = new EnterPasswordBindingFactory();

    private EnterPasswordBindingFactory() {
        // Arity 1, owner class, name and JVM signature identify the referenced bind method for
        // reflection and equality.
        super(1, FragmentEnterPasswordBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentEnterPasswordBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        return FragmentEnterPasswordBinding.bind((View) view);
    }
}
