package app.core;

/** Companion of BuySubscriptionFragment (holds nothing the app reads). */
public final class BuySubscriptionCompanion {
}
