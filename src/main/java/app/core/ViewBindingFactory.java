/*
 * A stateless binder function that turns the paywall's root view into a
 * FragmentBuySubscriptionBinding.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The binder of the paywall: FragmentBuySubscriptionBinding::bind.
 */
public final class ViewBindingFactory implements Function1<View, FragmentBuySubscriptionBinding> {
    /**
     * One shared instance is enough, since invoke keeps no state between calls.
     */
    public static final ViewBindingFactory BIND = new ViewBindingFactory();

    @Override
    public final FragmentBuySubscriptionBinding invoke(View view) {
        return FragmentBuySubscriptionBinding.bind(view);
    }
}
