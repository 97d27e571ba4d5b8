/*
 * Enumerates ten reasons premium access can end, spanning trial, subscriptions, NFT, referral,
 * profile, promo code and churn prevention. getEntries exposes the cached entries.
 */
package com.caltarex.core.premium;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum PremiumLossReason {
    TRIAL_ENDED,
    MONTHLY_SUBSCRIPTION_CANCELED,
    ANNUAL_SUBSCRIPTION_CANCELED,
    NFT_EXPIRED,
    NFT_WALLET_RESET,
    REFERRAL_PREMIUM_ENDED,
    PROFILE_LOGGED_OUT,
    PROFILE_PREMIUM_ENDED,
    PROMO_CODE_PREMIUM_ENDED,
    CHURN_PREVENTION_PREMIUM_ENDED;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
