/*
 * Shows the premium subscription screen. It fills an advantages list, wires retry, restore and
 * throttled buy buttons, and decides whether a rocket image fits beside the first advantage title.
 * It also builds a footer with tappable terms and privacy links, logs a screen analytics event and
 * marks the premium screen as opened. The layout binding and a PremiumAdvantagesViewModel are both
 * resolved lazily and read through getBinding and getViewModel. observeViewModel starts five
 * collectors in the view lifecycle scope, each pairing one view-model stream with a PriceCollector
 * bound to this fragment.
 */
package com.caltarex.vpn.subscription;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.caltarex.component.button.TwoLinesButton;
import com.caltarex.component.view.FadingEdgeStyle;
import com.caltarex.component.view.PremiumFooterView;
import com.caltarex.purchases.core.data.PremiumEntryPoint;
import com.caltarex.vpn.R;
import com.google.android.material.button.MaterialButton;

import app.core.Advantage;
import app.core.AdvantagesAdapter;
import app.core.AdvantagesDataSource;
import app.core.AnalyticsClient;
import app.core.AnalyticsClientCompanion;
import app.core.AnalyticsEventData;
import app.core.AnalyticsEventFactory;
import app.core.AnalyticsSink;
import app.core.AppScope;
import app.core.BannerBinding;
import app.core.BaseLayoutFragment;
import app.core.BuySubscriptionCompanion;
import app.core.BuySubscriptionFragmentArgs;
import app.core.ClickableSpanWrapper;
import kotlinx.coroutines.CoroutineScope;
import app.core.CoroutineUtils;
import app.core.CoreHelpers;
import app.core.DispatchLambda;
import app.core.DurationConstants;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import app.core.FragmentBuySubscriptionBinding;
import app.core.BuySubscriptionClickListener;
import app.core.BuySubscriptionClickListenerKt;
import app.core.FragmentProvider;
import app.core.FragmentUtils;
import app.core.HideProgressRunnable;
import app.core.JvmClassMapping;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import app.core.LazyInitializer;
import app.core.LazyMode;
import app.core.LazyProducer;
import app.core.ListHelpers;
import app.core.NavArgsLazy;
import app.core.NetworkCollectCoroutine;
import app.core.PremiumAdvantagesViewModel;
import app.core.PremiumPreferences;
import app.core.PriceCollector;
import app.core.BindingPropertyReference;
import app.core.ScopeCollectCoroutine;
import app.core.ScreenEvent;
import app.core.SelectedPlanCollectCoroutine;
import app.core.PlanState;
import app.core.StateChannel;
import app.core.StateSyncCoroutine;
import app.core.StringFormatter;
import app.core.StringReplacer;
import app.core.StringSplitter;
import app.core.TextMeasurer;
import app.core.ThrottledClickListener;
import app.core.TimeProvider;
import app.core.ValuesHolder;
import app.core.ViewBindingFactory;
import app.core.ViewBindingProperty;
import androidx.lifecycle.ViewModelLazy;
import app.core.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class BuySubscriptionFragment extends BaseLayoutFragment {

    public static final BuySubscriptionCompanion Companion = new BuySubscriptionCompanion();
    public static final String REQUEST_KEY_BUY_SUBSCRIPTION = "request_buy_subscription";
    public static final String RESULT_KEY_IS_PURCHASED = "result_is_purchased";
    /**
     * Holds the single property reference built in the static block; getBinding passes its first
     * entry to the binding delegate.
     */
    public static final KProperty[] delegatedProperties;
    public final ViewBindingProperty binding = AppScope.viewBinding(this, ViewBindingFactory.BIND, new DispatchLambda(5));
    public final AdvantagesAdapter adapter;
    /**
     * Lazily yields this screen's BuySubscriptionFragmentArgs through FragmentProvider(this, 4);
     * the value is a navigation-arguments object, not a view model.
     */
    public final NavArgsLazy premiumViewModel;
    public final ViewModelLazy viewModel;

    static {
        // The reference names getBinding with its JVM signature, so the delegate's getValue
        // receives a property describing that accessor.
        BindingPropertyReference property = new BindingPropertyReference(BuySubscriptionFragment.class, "getBinding()Lcom/caltarex/vpn/databinding/FragmentBuySubscriptionBinding;");
        JvmClassMapping.factory.getClass();
        delegatedProperties = new KProperty[]{property};
    }

    public BuySubscriptionFragment() {
        super(R.layout.fragment_buy_subscription);
        StateChannel factoryProducer = new StateChannel(this, 0);
        FragmentProvider ownerProducer = new FragmentProvider(this, 5);
        // One lazy owner feeds both the store producer and the extras producer below, so the view
        // model's store and its creation extras come from the same owner.
        Lazy lazy = LazyKt.lazy(LazyMode.NONE, new LazyInitializer(ownerProducer, 2));
        KClass viewModelClass = JvmClassMapping.getKotlinClass(PremiumAdvantagesViewModel.class);
        LazyProducer storeProducer = new LazyProducer(lazy, 4);
        LazyProducer extrasProducer = new LazyProducer(lazy, 5);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // Created once per fragment instance, so the same adapter outlives view recreation and is
        // reattached to advantagesList each time a view is created.
        this.adapter = new AdvantagesAdapter(new AdvantagesDataSource());
        this.premiumViewModel = new NavArgsLazy(JvmClassMapping.getKotlinClass(BuySubscriptionFragmentArgs.class), new FragmentProvider(this, 4));
    }

    @Override // app.core.BaseLayoutFragment
    public final void onFragmentViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onFragmentViewCreated(view, bundle);
        // BuySubscriptionClickListener variants 0, 1 and 2 serve the retry, restore and buy
        // buttons respectively.
        MaterialButton errorRetryButton = getBinding().errorRetryButton;
        Intrinsics.checkNotNullExpressionValue(errorRetryButton, "errorRetryButton");
        CoreHelpers.setNamedOnClickListener(errorRetryButton, new BuySubscriptionClickListener(this, 0));
        MaterialButton restorePremiumButton = getBinding().restorePremiumButton;
        Intrinsics.checkNotNullExpressionValue(restorePremiumButton, "restorePremiumButton");
        CoreHelpers.setNamedOnClickListener(restorePremiumButton, new BuySubscriptionClickListener(this, 1));
        TwoLinesButton buySubscriptionButton = getBinding().buySubscriptionButton;
        Intrinsics.checkNotNullExpressionValue(buySubscriptionButton, "buySubscriptionButton");
        int durationConstant = DurationConstants.VALUE;
        // Only the buy action is wrapped in a 2-second throttle, so a burst of rapid repeat taps
        // within that window is limited rather than each one reaching the listener.
        CoreHelpers.setNamedOnClickListener(buySubscriptionButton, BuySubscriptionClickListenerKt.throttledClickListener(2, DurationUnit.SECONDS, new BuySubscriptionClickListener(this, 2)));
        getBinding().contentContainer.setFadingEdgeStyle(FadingEdgeStyle.BOTTOM_ONLY);
        getBinding().advantagesList.setAdapter(this.adapter);
        // Items come straight from the view model's advantages list, which is read again below for
        // the first title.
        this.adapter.setItems(getViewModel().advantages);
        // In right-to-left layouts the decoration and rocket images are mirrored horizontally by a
        // negative X scale.
        if (ViewUtils.isRtl(view)) {
            getBinding().decorationView.setScaleX(-1.0f);
            getBinding().rocketImageView.setScaleX(-1.0f);
        }
        // A banner view is inflated here only so the first advantage title can be measured with
        // that view's text styling.
        AppCompatTextView root = BannerBinding.inflate(LayoutInflater.from(view.getContext()), (ViewGroup) view).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        String string = getString(((Advantage) ListHelpers.first(getViewModel().advantages)).titleRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        int measureWidth = TextMeasurer.measureWidth(root, string);
        // The needed width is 16 + 24 + 32 = 72 dp of fixed space plus the measured title. It is
        // compared with the whole display width minus 94 dp and 20 dp, not with this view's width.
        // In dp, a 360 dp display leaves 246 dp, so the rocket is VISIBLE (0) only while the title
        // measures under 174 dp, and GONE (8) otherwise.
        int dpToPx = CoroutineUtils.dpToPx(16) + CoroutineUtils.dpToPx(24) + CoroutineUtils.dpToPx(32) + measureWidth;
        Context applicationContext = view.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        View rocketImageView = getBinding().rocketImageView;
        Intrinsics.checkNotNullExpressionValue(rocketImageView, "rocketImageView");
        // The rocket is shown only when the screen leaves room for it beside the first advantage title.
        rocketImageView.setVisibility(((applicationContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels - CoroutineUtils.dpToPx(94)) - CoroutineUtils.dpToPx(20)) > dpToPx ? 0 : 8);
        PremiumFooterView footerView = getBinding().footerView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        int resolveThemeColor = CoreHelpers.resolveThemeColor(requireContext, com.caltarex.component.R.attr.textColorBrandPrimary);
        // Click handlers for the terms link span (variant 1) and the privacy link span (variant 2)
        // built below.
        StateChannel stateChannel = new StateChannel(this, 1);
        StateChannel stateChannel2 = new StateChannel(this, 2);
        String string2 = StringFormatter.getString(com.caltarex.resources.R.string.terms, "getString(...)");
        int i = ValuesHolder.VALUE;
        // Non-breaking spaces keep each link text on one line.
        String replace = StringReplacer.replace(string2, " ", "\u00a0");
        int i2 = com.caltarex.resources.R.string.privacy;
        String string3 = AppScope.getAppContext().getString(i2);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String replace2 = StringReplacer.replace(string3, " ", "\u00a0");
        String string4 = StringFormatter.getString(com.caltarex.resources.R.string.subscription_terms_and_conditions_1, "getString(...)");
        // Both link texts are formatted into the second sentence after their spaces were replaced,
        // so the searches below look for exactly the text that was inserted. The full text is
        // sentence one, a space, then sentence two.
        String string5 = AppScope.getAppContext().getString(com.caltarex.resources.R.string.subscription_terms_and_conditions_2, replace, replace2);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String concat = string4 + " " + string5;
        SpannableString spannableString = new SpannableString(concat);
        // Each search starts at index 0, and a negative result leaves that link as plain text.
        // Example: in "A. Read Terms" with link text "Terms", the index is 8 and the span covers 8
        // to 13.
        int indexOf = StringSplitter.indexOf(concat, replace, 0, false, 6);
        int indexOf2 = StringSplitter.indexOf(concat, replace2, 0, false, 6);
        if (indexOf >= 0) {
            int length = replace.length() + indexOf;
            // Clickable and color spans share one range, so the tappable text is drawn in the
            // theme's brand color.
            spannableString.setSpan(new ClickableSpanWrapper(stateChannel, 0), indexOf, length, 0);
            spannableString.setSpan(new ForegroundColorSpan(resolveThemeColor), indexOf, length, 0);
        }
        if (indexOf2 >= 0) {
            int length2 = replace2.length() + indexOf2;
            spannableString.setSpan(new ClickableSpanWrapper(stateChannel2, 0), indexOf2, length2, 0);
            spannableString.setSpan(new ForegroundColorSpan(resolveThemeColor), indexOf2, length2, 0);
        }
        footerView.setTermsSpannable(spannableString);
        // The footer's own restore button stays hidden; restoring is reached through
        // restorePremiumButton, wired above.
        footerView.setRestoreButtonVisible(false);
        // Posted, so it runs after the current main-thread work instead of during view creation.
        view.post(new HideProgressRunnable(this, 2));
        PremiumAdvantagesViewModel viewModel = getViewModel();
        AnalyticsSink analyticsSink = viewModel.analyticsSink;
        analyticsSink.getClass();
        PremiumEntryPoint entryPoint = viewModel.premiumEntryPoint;
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        ((AnalyticsEventFactory) analyticsSink.eventFactory).getClass();
        // Event data is derived from the view model's entry point. checkNotNull throws if the
        // factory yields null, which aborts the rest of this method, including the preference
        // write.
        AnalyticsEventData eventData = AnalyticsEventFactory.fromEntryPoint(entryPoint);
        Intrinsics.checkNotNull(eventData);
        long timestamp = ((TimeProvider) analyticsSink.timeProvider).getCurrentTime();
        // The event carries that data, the constant 1 and the time read from the sink's time
        // provider.
        ScreenEvent screenEvent = new ScreenEvent(eventData, 1, timestamp);
        AnalyticsClientCompanion analyticsClientCompanion = AnalyticsClient.Companion;
        ((AnalyticsClient) analyticsSink.analyticsClient).send(screenEvent, false);
        PremiumPreferences premiumPreference = viewModel.premiumPreference;
        premiumPreference.getClass();
        // Writes true to hasOpenedPremiumScreen through the preferences' delegated property at
        // index 12, on every view creation, not only the first.
        PremiumPreferences.hasOpenedPremiumScreen.setValue(premiumPreference, PremiumPreferences.delegatedProperties[12], Boolean.TRUE);
    }

    @Override // app.core.BaseLayoutFragment
    public final void observeViewModel() {
        // Launches five collectors, one per view-model stream: subscription state mapping, price,
        // state, premium and selected plan, paired with PriceCollector variants 0 through 4 in
        // that order. All of them run in the scope returned for this fragment's view lifecycle.
        PremiumAdvantagesViewModel viewModel = getViewModel();
        CoroutineScope viewLifecycleScope = FragmentUtils.getViewLifecycleScope(this);
        AppScope.launch(viewLifecycleScope, null, null, new StateSyncCoroutine(viewModel.subscriptionStateMapping, new PriceCollector(this, 0), null), 3);
        PremiumAdvantagesViewModel viewModel2 = getViewModel();
        CoroutineScope viewLifecycleScope2 = FragmentUtils.getViewLifecycleScope(this);
        AppScope.launch(viewLifecycleScope2, null, null, new ScopeCollectCoroutine(viewModel2.priceFlowState, new PriceCollector(this, 1)), 3);
        PremiumAdvantagesViewModel viewModel3 = getViewModel();
        CoroutineScope viewLifecycleScope3 = FragmentUtils.getViewLifecycleScope(this);
        AppScope.launch(viewLifecycleScope3, null, null, new NetworkCollectCoroutine(viewModel3.stateFlow, new PriceCollector(this, 2)), 3);
        PremiumAdvantagesViewModel viewModel4 = getViewModel();
        CoroutineScope viewLifecycleScope4 = FragmentUtils.getViewLifecycleScope(this);
        AppScope.launch(viewLifecycleScope4, null, null, new StateSyncCoroutine(viewModel4.premiumFlow, new PriceCollector(this, 3), null), 3);
        PlanState selectedPlanFlow = getViewModel().selectedPlan;
        CoroutineScope viewLifecycleScope5 = FragmentUtils.getViewLifecycleScope(this);
        AppScope.launch(viewLifecycleScope5, null, null, new SelectedPlanCollectCoroutine(selectedPlanFlow, new PriceCollector(this, 4), null), 3);
    }

    @Override // app.core.BaseLayoutFragment
    public final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.setTitle(com.caltarex.resources.R.string.action_try_premium);
    }

    /**
     * Reads the delegate with the reference from delegatedProperties; the cast assumes the
     * delegate yields FragmentBuySubscriptionBinding.
     */
    public final FragmentBuySubscriptionBinding getBinding() {
        return (FragmentBuySubscriptionBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * The first call obtains the view model through the ViewModelLazy built in the constructor;
     * later calls reuse that instance.
     */
    public final PremiumAdvantagesViewModel getViewModel() {
        return (PremiumAdvantagesViewModel) this.viewModel.getValue();
    }
}
