package com.caltarex.vpn.main;

import app.core.CollectionHelpers;
import app.core.EnumEntryList;

public enum VpnConnectButtonState {

   CONNECT,
   DISCONNECT,
   DISABLED,
   LOADING,
   ;

   /**
    * Built once from values(); getEntries() returns this same list on every call.
    */
   private static final EnumEntryList ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return ENTRIES;
   }
}
