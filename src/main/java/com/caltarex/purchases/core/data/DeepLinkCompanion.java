package com.caltarex.purchases.core.data;

/** Companion of PremiumEntryPoint.DeepLink (holds nothing the app reads). */
public final class DeepLinkCompanion {
}
