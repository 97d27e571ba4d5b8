package app.core;

/**
 * The plan a purchase event names: the subscription type of its sku (annual, monthly), or null for
 * a sku of no known type.
 */
public final class PurchaseProduct {
    public final com.caltarex.purchase.manager.data.SubscriptionType type;

    public PurchaseProduct(com.caltarex.purchase.manager.data.SubscriptionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type == null ? "unknown" : type.name().toLowerCase(java.util.Locale.ROOT);
    }
}
