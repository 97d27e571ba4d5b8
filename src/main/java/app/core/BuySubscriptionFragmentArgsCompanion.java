package app.core;

/** Companion of BuySubscriptionFragmentArgs (holds nothing the app reads). */
public final class BuySubscriptionFragmentArgsCompanion {
}
