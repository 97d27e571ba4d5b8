package app.core;

/** Companion of PremiumEntryPoint (holds nothing the app reads). */
public final class PremiumEntryPointCompanion {
}
