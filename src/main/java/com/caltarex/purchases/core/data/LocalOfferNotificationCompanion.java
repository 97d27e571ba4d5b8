package com.caltarex.purchases.core.data;

/** Companion of PremiumEntryPoint.LocalOfferNotification (holds nothing the app reads). */
public final class LocalOfferNotificationCompanion {
}
