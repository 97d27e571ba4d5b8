package app.core;

/** The billing service the paywall's view model resolves from Koin. */
public final class BillingService {
}
