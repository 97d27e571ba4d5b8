/*
 * Declares two banner kinds and exposes them through an entries list built once from values() when
 * the class initializes.
 */
package com.caltarex.vpn.profile;

import app.core.CollectionHelpers;
import kotlin.enums.EnumEntries;

public enum VpnProfileSettingsViewModel$BannerType {

   UPGRADE_TO_PREMIUM,
   GET_ALOHA_BROWSER,
   ;

   private static final EnumEntries ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
