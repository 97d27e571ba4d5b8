package com.caltarex.component.vpnfeature;

public final class R {
  private R() {
  }

  public static final class id {
    public static int vpnFeatureIcon = 2131297150;

    public static int vpnFeatureLayout = 2131297151;

    public static int vpnFeatureName = 2131297152;
  }

  public static final class layout {
    public static int list_item_vpn_feature = 2131492956;
  }
}
