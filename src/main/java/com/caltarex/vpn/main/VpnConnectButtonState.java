/*
 * Declares four constants and exposes them through an entries list built once from values() when
 * the class initializes.
 */
package com.caltarex.vpn.main;

import app.core.CollectionHelpers;
import kotlin.enums.EnumEntries;

public enum VpnConnectButtonState {

   CONNECT,
   DISCONNECT,
   DISABLED,
   LOADING,
   ;

   private static final EnumEntries ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
