package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.caltarex.vpn.subscription.BuySubscriptionFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The paywall's flow collectors, by kind: 0 the subscription state (true = premium: the screen
 * answers its request as purchased and closes), 1 the price text (null = prices failed: the retry
 * button shows), 2 the screen state (the buy button is enabled once there is one), 3 the trial
 * flag (the buy button's subtitle), 4 the selected plan (none keeps the state's answer: Buy takes the first plan).
 */
public final class PriceCollector implements FlowCollector<Object> {
    public final BuySubscriptionFragment fragment;
    public final int kind;

    public PriceCollector(BuySubscriptionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        FragmentBuySubscriptionBinding binding = this.fragment.getBinding();
        switch (this.kind) {
            case 0:
                if (Boolean.TRUE.equals(value)) {
                    FragmentKt.setFragmentResult(this.fragment, BuySubscriptionFragment.REQUEST_KEY_BUY_SUBSCRIPTION,
                            androidx.core.os.BundleKt.bundleOf(new Pair(BuySubscriptionFragment.RESULT_KEY_IS_PURCHASED, true)));
                    PackageQueries.findNavController(this.fragment).popBackStack();
                }
                break;
            case 1:
                binding.errorRetryButton.setVisibility(value == null ? View.VISIBLE : View.GONE);
                if (value != null) {
                    binding.buySubscriptionButton.setTitle(value.toString());
                }
                break;
            case 3:
                binding.buySubscriptionButton.setSubtitleVisible(Boolean.TRUE.equals(value));
                break;
            default:
                if (value != null || this.kind == 2) binding.buySubscriptionButton.setEnabled(value != null);
                break;
        }
        return Unit.INSTANCE;
    }
}
