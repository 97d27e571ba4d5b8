/*
 * STAND-IN for the Play Store's in-app billing service (package com.android.vending, action
 * com.android.vending.billing.InAppBillingService.BIND), the service side that the app's inlined
 * billing client (app.core.BillingConnection) talks to. It is not the Play billing service and
 * rebuilds none of it: it ANSWERS UNPAID. It reports itself connected, answers product details
 * for the ids asked from a small catalogue of its own, holds no purchases and no history, and
 * answers every purchase attempt as cancelled by the user (response code 1). Only a test's own
 * call to completeNextPurchaseForTest(...) makes the next purchase attempt complete; nothing in
 * the app calls it.
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingServiceStandIn {
    /** Response codes as the billing service gives them. */
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    private static final BillingServiceStandIn INSTANCE = new BillingServiceStandIn();

    /** Result of a purchase attempt: a response code and the purchases it made (JSON). */
    public static final class LaunchResult {
        public final int responseCode;
        public final List<String> purchasesJson;

        LaunchResult(int responseCode, List<String> purchasesJson) {
            this.responseCode = responseCode;
            this.purchasesJson = purchasesJson;
        }
    }

    private final List<JSONObject> purchases = new ArrayList<>();
    private boolean completeNextPurchase;
    private int orderCounter;

    public static BillingServiceStandIn get() {
        return INSTANCE;
    }

    /** The stand-in is always there, so a bind always succeeds. */
    public boolean isAvailable() {
        return true;
    }

    /** Product details JSON for the asked ids that the catalogue knows; other ids are left out. */
    public synchronized List<String> getProductDetails(String productType, List<String> productIds) {
        List<String> out = new ArrayList<>();
        for (String id : productIds) {
            String json = catalogueEntry(productType, id);
            if (json != null) {
                out.add(json);
            }
        }
        return out;
    }

    /** Purchases owned for the type: none, unless a test completed one. */
    public synchronized List<String> getPurchases(String productType) {
        List<String> out = new ArrayList<>();
        for (JSONObject purchase : purchases) {
            if (productType.equals(purchase.optString("productType"))) {
                out.add(purchase.toString());
            }
        }
        return out;
    }

    /** Purchase history: none, unless a test completed a purchase. */
    public synchronized List<String> getPurchaseHistory(String productType) {
        return getPurchases(productType);
    }

    /** A purchase attempt: cancelled by the user, unless a test armed the next one to complete. */
    public synchronized LaunchResult launchPurchase(String productId, String productType, String offerToken) {
        if (!completeNextPurchase) {
            return new LaunchResult(USER_CANCELED, new ArrayList<String>());
        }
        completeNextPurchase = false;
        orderCounter++;
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("orderId", "GPA.0000-0000-0000-" + orderCounter);
            purchase.put("packageName", "app");
            purchase.put("productId", productId);
            purchase.put("productType", productType);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("purchaseToken", "test-token-" + orderCounter);
            purchase.put("quantity", 1);
            purchase.put("autoRenewing", true);
            purchase.put("acknowledged", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        purchases.add(purchase);
        List<String> out = new ArrayList<>();
        out.add(purchase.toString());
        return new LaunchResult(OK, out);
    }

    /** Acknowledges an owned purchase; an unknown token is not owned. */
    public synchronized int acknowledge(String purchaseToken) {
        for (JSONObject purchase : purchases) {
            if (purchaseToken.equals(purchase.optString("purchaseToken"))) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    /** For tests only: the next purchase attempt completes with a purchase. */
    public synchronized void completeNextPurchaseForTest() {
        completeNextPurchase = true;
    }

    /** For tests only: back to the unpaid start (no purchases, attempts cancelled). */
    public synchronized void resetForTest() {
        purchases.clear();
        completeNextPurchase = false;
    }

    private static String catalogueEntry(String productType, String productId) {
        if (!"subs".equals(productType)) {
            return null;
        }
        String period;
        long priceMicros;
        String price;
        if (productId.contains("annual") || productId.contains("year")) {
            period = "P1Y";
            priceMicros = 39990000L;
            price = "$39.99";
        } else if (productId.contains("month")) {
            period = "P1M";
            priceMicros = 6990000L;
            price = "$6.99";
        } else {
            return null;
        }
        try {
            JSONObject phase = new JSONObject()
                    .put("formattedPrice", price)
                    .put("priceAmountMicros", priceMicros)
                    .put("priceCurrencyCode", "USD")
                    .put("billingPeriod", period)
                    .put("recurrenceMode", 1)
                    .put("billingCycleCount", 0);
            JSONObject offer = new JSONObject()
                    .put("basePlanId", productId + "-base")
                    .put("offerIdToken", "offer-token-" + productId)
                    .put("pricingPhases", new org.json.JSONArray().put(phase));
            return new JSONObject()
                    .put("productId", productId)
                    .put("type", productType)
                    .put("title", productId)
                    .put("name", productId)
                    .put("description", "")
                    .put("subscriptionOfferDetails", new org.json.JSONArray().put(offer))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
