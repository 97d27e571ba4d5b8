/*
 * Declares an empty final class with no fields, methods or explicit constructors.
 */
package com.caltarex.purchases.core.data;

public final class PremiumEntryPointEmpty {}
