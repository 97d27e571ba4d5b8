/*
 * One shared Function1 whose invoke hands a view to FragmentModalWindowBinding.bind and returns
 * the resulting binding of the modal window layout.
 */
package app.core;

import android.view.View;

import com.caltarex.modal.databinding.FragmentModalWindowBinding;

import kotlin.jvm.functions.Function1;

/**
 * Binds the Facebook login screen's layout (fragment_modal_window).
 */
public final class FacebookBindingFactory implements Function1<View, FragmentModalWindowBinding> {
    public static final FacebookBindingFactory FACTORY = new FacebookBindingFactory();

    @Override
    public final FragmentModalWindowBinding invoke(View view) {
        return FragmentModalWindowBinding.bind(view);
    }
}
