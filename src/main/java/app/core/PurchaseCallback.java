/*
 * Adapts one of four purchase handlers of a view model to a single emit(value, continuation) entry
 * point, with arity picking the handler. Arity 0 processes a completed purchase, 1 logs a purchase
 * attempt and ignores the value, 2 runs a suspending premium check, and any other value launches
 * handling of a subscription state. The premium check may return the coroutine suspension marker,
 * while the other handlers return UnitValue.UNIT. The purchase and attempt handlers cast the view
 * model to PurchaseViewModel whenever an entry point is set.
 */
package app.core;

import com.caltarex.purchases.core.data.CompletedPurchaseState;
import com.caltarex.purchases.core.data.PremiumEntryPoint;
import com.caltarex.purchases.core.data.PremiumTier;
import com.caltarex.vpn.attribution.PartnerAttributionValue;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCallback implements Function2Callback {
    public final int arity;
    public final BasePurchaseViewModel kFunction;

    public PurchaseCallback(final BasePurchaseViewModel kFunction, final int arity) {
        this.arity = arity;
        this.kFunction = kFunction;
    }

    @Override // app.core.Function2Callback
    public final Object emit(final Object obj, final Continuation continuation) {
        final int arity = this.arity;
        final BasePurchaseViewModel kFunction = this.kFunction;
        switch (arity) {
            case 0:
                return handlePurchase(kFunction, (CompletedPurchase) obj, continuation);
            case 1:
                return logPurchaseAttempt(kFunction);
            case 2:
                return checkPremium(kFunction, (UnitValue) obj, continuation);
            default:
                return handleSubscriptionState(kFunction, (SubscriptionState) obj, continuation);
        }
    }

    private static Object handlePurchase(final BasePurchaseViewModel viewModel, final CompletedPurchase purchase, final Continuation continuation) {
        viewModel.getClass();
        // Any state other than PURCHASED falls through to UNIT with no side effects.
        if (purchase.state == CompletedPurchaseState.PURCHASED) {
            final String sku = purchase.sku;
            final String purchaseToken = purchase.purchaseToken;
            final PremiumEntryPoint premiumEntryPoint = viewModel.entryPoint;
            if (premiumEntryPoint != null) {
                // Partner reporting and the success event run only when an entry point is set; the
                // cast throws ClassCastException if the view model is not a PurchaseViewModel.
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) viewModel;
                PartnerAttributionTracker attribution = purchaseViewModel.partnerAttribution;
                PartnerAttributionPreferences attributionPreferences = (PartnerAttributionPreferences) attribution.prefs;
                KProperty[] attributionProperties = PartnerAttributionPreferences.properties;
                // The partner id is the delegated property at index 0 of the shared properties
                // array, and the reported flag is the one at index 2.
                String partnerId = (String) PartnerAttributionPreferences.partnerId.getValue(attributionPreferences, attributionProperties[0]);
                // Report the purchase to the partner only once and only when a partner is set
                if (partnerId.length() != 0 && !(Boolean) PartnerAttributionPreferences.purchaseReported.getValue(attributionPreferences, attributionProperties[2])) {
                    ((PartnerAttributionReporter) attribution.tracker).track(partnerId, PartnerAttributionValue.PURCHASE);
                }
                PaywallSource source = new PaywallSource(8);
                PurchaseProduct product = PurchaseViewModel.productForSku(sku);
                PurchaseEventLogger eventLogger = purchaseViewModel.purchaseEventLogger;
                PurchaseSuccessResult result = new PurchaseSuccessResult(18);
                AnalyticsEventData analyticsEntryPoint = AnalyticsEventFactory.fromEntryPoint(premiumEntryPoint);
                Intrinsics.checkNotNull(analyticsEntryPoint);
                // The event carries the SKU, its product, the analytics form of the entry point
                // (which must be non-null) and the current time from the logger's time source.
                long timestamp = ((TimeSource) eventLogger.timeSource).currentTimeMillis();
                PurchaseEvent event = new PurchaseEvent(result, source, analyticsEntryPoint, sku, product, timestamp);
                ((AnalyticsLogger) eventLogger.analyticsLogger).log(event, false);
            }
            PremiumPreferences preferences = viewModel.premiumPreferences;
            preferences.getClass();
            // Premium status, SKU and token are stored before the state update and the
            // notifications that follow.
            PremiumPreferences.isPremium.setValue(preferences, PremiumPreferences.properties[1], Boolean.TRUE);
            preferences.setSku(sku);
            preferences.setPurchaseToken(purchaseToken);
            PremiumEntryPoint premiumEntryPoint2 = viewModel.entryPoint;
            String entryPointName;
            // The entry point name is the label alone when the subtitle is null (label settings
            // gives settings), or label and subtitle joined with :: by StringUtils.concat
            // otherwise. It is unknown when there is no entry point or the result is null.
            if (premiumEntryPoint2 != null) {
                entryPointName = premiumEntryPoint2.label;
                String placement = premiumEntryPoint2.subtitle;
                if (placement != null) {
                    entryPointName = StringUtils.concat(entryPointName, "::", placement);
                }
                if (entryPointName == null) {
                    entryPointName = "unknown";
                }
            } else {
                entryPointName = "unknown";
            }
            PremiumPreferences.entryPointName.setValue(preferences, PremiumPreferences.properties[10], entryPointName);
            // Then, in order: publish the PREMIUM tier, refresh the status, record analytics for
            // the SKU, notify the listener with the full purchase, and report SKU and token.
            viewModel.premiumTierState.setValue(PremiumTier.PREMIUM);
            viewModel.premiumStatusRefresher.refresh();
            viewModel.purchaseAnalytics.onPurchase(sku);
            viewModel.purchaseListener.onPurchaseCompleted(purchase);
            viewModel.purchaseReporter.reportPurchase(sku, purchaseToken);
        }
        return UnitValue.UNIT;
    }

    private static UnitValue logPurchaseAttempt(final BasePurchaseViewModel viewModel) {
        PremiumEntryPoint premiumEntryPoint = viewModel.entryPoint;
        if (premiumEntryPoint != null) {
            String selectedSku = viewModel.selectedSku;
            // A missing selected SKU is logged as an empty string rather than null.
            String sku = selectedSku == null ? "" : selectedSku;
            PurchaseViewModel purchaseViewModel = (PurchaseViewModel) viewModel;
            PaywallSource source = new PaywallSource(8);
            PurchaseProduct product = PurchaseViewModel.productForSku(sku);
            PurchaseEventLogger eventLogger = purchaseViewModel.purchaseEventLogger;
            PurchaseAttemptResult result = new PurchaseAttemptResult(18);
            AnalyticsEventData analyticsEntryPoint = AnalyticsEventFactory.fromEntryPoint(premiumEntryPoint);
            Intrinsics.checkNotNull(analyticsEntryPoint);
            long timestamp = ((TimeSource) eventLogger.timeSource).currentTimeMillis();
            PurchaseEvent event = new PurchaseEvent(result, source, analyticsEntryPoint, sku, product, timestamp);
            ((AnalyticsLogger) eventLogger.analyticsLogger).log(event, false);
        }
        return UnitValue.UNIT;
    }

    private static Object checkPremium(final BasePurchaseViewModel viewModel, final UnitValue unitValue, final Continuation continuation) {
        // The true flag is passed through to checkPremiumStatus. When that call suspends, the
        // suspension marker is returned so the caller suspends too; any completed result is
        // replaced by UNIT.
        Object result = BasePurchaseViewModel.checkPremiumStatus(viewModel, true, continuation);
        if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return UnitValue.UNIT;
        }
        return result;
    }

    private static UnitValue handleSubscriptionState(BasePurchaseViewModel viewModel, SubscriptionState state, final Continuation continuation) {
        viewModel.getClass();
        // Launches SubscriptionStateHandler on the view model and returns at once; the state is
        // handled asynchronously and the continuation is not used here.
        AppScope.launch(viewModel, null, null, new SubscriptionStateHandler(viewModel, state, null), 3);
        return UnitValue.UNIT;
    }
}
