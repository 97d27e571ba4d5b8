/*
 * A singleton function object that casts its argument to View, calls
 * FragmentAuthenticatorAppsBinding.bind and returns the binding. The superclass arguments describe
 * the target as a one-argument reference named bind, with its JVM signature, for Kotlin
 * reflection.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentAuthenticatorAppsBinding::bind as a function reference, the binder the fragment's view-binding delegate calls.
 */
public final class AuthenticatorAppsBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final AuthenticatorAppsBindingFactory INSTANCE = new AuthenticatorAppsBindingFactory();

    private AuthenticatorAppsBindingFactory() {
        super(1, FragmentAuthenticatorAppsBinding.class, "bind", "bind(Landroid/view/View;)Lapp/core/FragmentAuthenticatorAppsBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        // A non-View argument fails here with ClassCastException.
        return FragmentAuthenticatorAppsBinding.bind((View) view);
    }
}
