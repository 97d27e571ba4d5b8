package app.core;

/**
 * Logs the purchase events through the analytics logger, stamped by its clock.
 */
public final class PurchaseEventLogger {
    public final Object timeSource = new TimeSource();
    public final Object analyticsLogger = new AnalyticsLogger();

    /** The purchase event of a completed purchase, with no paywall entry point. */
    public final void onPurchase(String sku) {
        long timestamp = ((TimeSource) timeSource).currentTimeMillis();
        PurchaseEvent event = new PurchaseEvent(new PurchaseSuccessResult(18), new PaywallSource(8), null, sku, PurchaseViewModel.productForSku(sku), timestamp);
        ((AnalyticsLogger) analyticsLogger).log(event, false);
    }
}
