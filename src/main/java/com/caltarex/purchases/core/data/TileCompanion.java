package com.caltarex.purchases.core.data;

/** Companion of PremiumEntryPoint.Tile (holds nothing the app reads). */
public final class TileCompanion {
}
