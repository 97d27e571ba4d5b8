/*
 * View model for a premium-advantages screen. At construction it resolves billing, remote-config
 * and user services from the app's service locator and builds a fixed list of six advantages, each
 * pairing a string resource with an icon. A combined price flow merges the chosen price, the
 * product details and the mapped subscription state. A state flow merges purchase, period and
 * price-offer data and is held in the view model scope. Two coroutines start at once: one collects
 * mapped purchase events and the other asks the subscriptions manager to fetch prices.
 */
package app.core;

import com.caltarex.purchases.core.data.PremiumEntryPoint;
import com.caltarex.resources.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class PremiumAdvantagesViewModel extends BaseViewModel {
    public final PremiumEntryPoint premiumEntryPoint;
    public final AnalyticsSink analyticsSink = new AnalyticsSink();
    public final VariantAction variantAction;
    public final BillingService billingService;
    public final PremiumPreferences premiumPreference;
    public final RemoteConfig remoteConfig;
    public final UserProvider userProvider;
    public final EntitlementSource entitlementSource;
    public final SubscriptionsManager subscriptionsManager;
    public final List advantages;
    public final MappingFunction subscriptionStateMapping;
    public final PlanState priceState;
    public final PriceFlowState priceFlowState;
    public final PlanState periodState;
    public final ObservableState stateFlow;
    public final MappingFunction premiumFlow;
    public final PlanState selectedState;
    public final PlanState selectedPlan;

    public PremiumAdvantagesViewModel(PremiumEntryPoint premiumEntryPoint) {
        super();
        VariantAction variantAction = new VariantAction(7);
        // Each service is looked up by its class key with a null second argument, and the cast
        // requires the registry to hold an instance of that type.
        BillingService billingService = (BillingService) ((ServiceLocator) AppScope.current().locator).registry.resolve(TypeKeyFactory.keyOf(BillingService.class), null);
        PremiumPreferences premiumPreference = PremiumPreferences.INSTANCE;
        RemoteConfig remoteConfig = (RemoteConfig) ((ServiceLocator) AppScope.current().locator).registry.resolve(TypeKeyFactory.keyOf(RemoteConfig.class), null);
        UserProvider userProvider = (UserProvider) ((ServiceLocator) AppScope.current().locator).registry.resolve(TypeKeyFactory.keyOf(UserProvider.class), null);
        EntitlementSource entitlementSource = EntitlementSource.INSTANCE;
        SubscriptionsManager subscriptionsManager = SubscriptionsManager.INSTANCE;
        // The array order sets the list order. Entries 2 to 5 are first built into locals and then
        // stored.
        Advantage[] advantageArr = new Advantage[6];
        advantageArr[0] = new Advantage(R.string.vpn_premium_advantage_websites, com.caltarex.component.R.drawable.ic_file_lock);
        advantageArr[1] = new Advantage(R.string.vpn_premium_advantage_connection, com.caltarex.component.R.drawable.ic_speed);
        Advantage advantage = new Advantage(R.string.vpn_premium_advantage_traffic, com.caltarex.component.R.drawable.ic_adblock);
        Advantage advantage2 = new Advantage(R.string.vpn_premium_advantage_locations, com.caltarex.component.R.drawable.ic_globe);
        Advantage advantage3 = new Advantage(R.string.vpn_premium_advantage_darkweb, com.caltarex.component.R.drawable.ic_vpn_darkweb);
        Advantage advantage4 = new Advantage(R.string.vpn_premium_advantage_sync, com.caltarex.component.R.drawable.ic_devices);
        advantageArr[2] = advantage;
        advantageArr[3] = advantage2;
        advantageArr[4] = advantage3;
        advantageArr[5] = advantage4;
        List advantages = ListUtils.listOf(advantageArr);
        // These checks run only after the lookups and the list are built, so a null entry point
        // fails after that work is already done.
        Intrinsics.checkNotNullParameter(premiumEntryPoint, "premiumEntryPoint");
        Intrinsics.checkNotNullParameter(premiumPreference, "premiumPreference");
        Intrinsics.checkNotNullParameter(subscriptionsManager, "subscriptionsManager");
        this.premiumEntryPoint = premiumEntryPoint;
        this.variantAction = variantAction;
        this.billingService = billingService;
        this.premiumPreference = premiumPreference;
        this.remoteConfig = remoteConfig;
        this.userProvider = userProvider;
        this.entitlementSource = entitlementSource;
        this.subscriptionsManager = subscriptionsManager;
        this.advantages = advantages;
        // The same subscription state flow feeds two mappings: variant 2 is kept as a field, and
        // variant 0 is used inside the combined price flow.
        SubscriptionStateFlow subscriptionState = this.subscriptionsManager.subscriptionState;
        this.subscriptionStateMapping = new MappingFunction(subscriptionState, 2);
        // Starts as null, so the combined price flow sees null in this slot until another value is
        // set.
        this.priceState = new PlanState(null);
        MappingFunction stateMapping = new MappingFunction(subscriptionState, 0);
        CombinedFlow combinedFlow = FlowOperators.combine(this.priceState, this.subscriptionsManager.productDetails, stateMapping);
        this.priceFlowState = new PriceFlowState(combinedFlow, 1);
        this.periodState = new PlanState(null);
        // stateIn turns the combined flow into a state flow that lives in the view model scope,
        // with StartPolicy deciding when it starts and InitialValue as its value before the first
        // emission.
        this.stateFlow = FlowOperators.stateIn(FlowOperators.combine(new MappingFunction(this.subscriptionsManager.purchaseFlow, 3), new MappingFunction(this.periodState, 4), new StateCombiner(0, this.subscriptionsManager.priceOffers, this)), ViewModelKt.getViewModelScope(this), StartPolicy.INSTANCE, InitialValue.INSTANCE);
        StateSource sharedState = SharedState.flow;
        this.premiumFlow = new MappingFunction(sharedState, 5);
        // selectedPlan and selectedState refer to the same object, so both names reach one holder.
        this.selectedState = new PlanState(null);
        this.selectedPlan = this.selectedState;
        MappingFunction eventsMapping = new MappingFunction(this.subscriptionsManager.purchaseEvents, 1);
        // Purchase events are collected in the view model scope, so this collection is cancelled
        // when the view model is cleared.
        AppScope.launch(ViewModelKt.getViewModelScope(this), null, null, new CollectJob(eventsMapping, new PremiumEventCollector(this, 3), null), 3);
        // The price fetch is launched with the subscriptions manager, not the view model scope, as
        // its first argument, and false is passed as its flag.
        AppScope.launch(this.subscriptionsManager, null, null, new SubscriptionsManager$fetchPrices$1(this.subscriptionsManager, false, null), 3);
    }
}
