package com.caltarex.purchases.core.data;

/** Companion of PremiumEntryPoint.Push (holds nothing the app reads). */
public final class PushCompanion {
}
