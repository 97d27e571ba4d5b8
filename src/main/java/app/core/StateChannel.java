package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caltarex.vpn.subscription.BuySubscriptionFragment;

import kotlin.jvm.functions.Function0;

/**
 * The paywall's small actions: kind 0 is the view model factory producer (the view model takes the
 * entry point of the screen's args), kind 1 opens the terms, kind 2 the privacy policy.
 */
public final class StateChannel implements Function0<Object> {
    public final BuySubscriptionFragment fragment;
    public final int kind;

    public StateChannel(BuySubscriptionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new PremiumAdvantagesViewModel(((BuySubscriptionFragmentArgs) fragment.premiumViewModel.getValue()).entryPoint);
                    }
                };
            default:
                // NavigationCallback kind 0 is the privacy policy, any other kind the terms.
                new NavigationCallback(null, PackageQueries.findNavController(this.fragment), this.kind == 2 ? 0 : 1).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
