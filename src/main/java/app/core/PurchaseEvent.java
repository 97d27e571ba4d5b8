package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A purchase analytics event: its result (attempt or success), source, the paywall's entry point
 * (none for a purchase with no paywall), the sku, its plan and the time.
 */
public final class PurchaseEvent implements AnalyticsEvent {
    public final Object result;
    public final PaywallSource source;
    public final AnalyticsEventData entryPoint;
    public final String sku;
    public final PurchaseProduct product;
    public final long timestamp;

    public PurchaseEvent(Object result, PaywallSource source, AnalyticsEventData entryPoint, String sku, PurchaseProduct product, long timestamp) {
        this.result = result;
        this.source = source;
        this.entryPoint = entryPoint;
        this.sku = sku;
        this.product = product;
        this.timestamp = timestamp;
    }

    @Override
    public String getEventName() {
        return "Purchase";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new LinkedHashMap<>();
        parameters.put("result", String.valueOf(result));
        parameters.put("paywall", String.valueOf(source));
        if (entryPoint != null) {
            parameters.putAll(entryPoint.parameters);
        }
        parameters.put("sku", sku);
        parameters.put("product", String.valueOf(product));
        parameters.put("timestamp", timestamp);
        return parameters;
    }
}
