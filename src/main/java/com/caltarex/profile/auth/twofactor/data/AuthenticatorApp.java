/*
 * Lists four authenticator apps, each bound to an Android package id string read through
 * getPackageId, and exposes them as an EnumEntries list built once from values() when the enum
 * class initializes.
 */
package com.caltarex.profile.auth.twofactor.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthenticatorApp {
  GOOGLE_AUTHENTICATOR("com.google.android.apps.authenticator2"),
  AUTHY("com.authy.authy"),
  MICROSOFT_AUTHENTICATOR("com.azure.authenticator"),
  DUO_MOBILE("com.duosecurity.duomobile");
  
  private static final EnumEntries entries;
  private final String packageId;

  AuthenticatorApp(String packageId) {
    this.packageId = packageId;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final String getPackageId() {
    return this.packageId;
  }

  static {
    entries = EnumEntriesKt.enumEntries(values());
  }
}
