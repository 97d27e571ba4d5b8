package com.caltarex.vpn.profile;

import app.core.CollectionHelpers;
import app.core.EnumEntryList;

public enum VpnProfileSettingsViewModel$BannerType {

   UPGRADE_TO_PREMIUM,
   GET_ALOHA_BROWSER,
   ;

   private static final EnumEntryList ENTRIES = CollectionHelpers.entriesOf(values());

   /**
    * Built once from values(); getEntries() returns this same list on every call.
    */
   public static EnumEntryList getEntries() {
      return ENTRIES;
   }
}
