package app.core;

/** Companion of RestoreSubscriptionBottomSheet (holds nothing the app reads). */
public final class RestoreSubscriptionCompanion {
}
