/*
 * Lookup tables that map the ordinals of the two subscription enums to small case numbers starting
 * at 1. Switch statements use them so they do not depend on the order of the constants. Each array
 * is sized by values().length, and a slot left at 0 means that constant has no case. Each
 * assignment catches NoSuchFieldError, so a constant missing at runtime leaves its slot at 0
 * instead of failing class initialization.
 */
package app.core;

import com.caltarex.purchase.manager.data.SubscriptionBundleType;
import com.caltarex.purchase.manager.data.SubscriptionType;

public abstract class SubscriptionSwitchMaps {
   public static final int[] $SwitchMap$com$caltarex$purchase$manager$data$SubscriptionBundleType;
   public static final int[] $SwitchMap$com$caltarex$purchase$manager$data$SubscriptionType;

   static {
      int[] bundleTypeMap = new int[SubscriptionBundleType.values().length];
      try {
         bundleTypeMap[SubscriptionBundleType.BASIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         bundleTypeMap[SubscriptionBundleType.DISCOUNT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         bundleTypeMap[SubscriptionBundleType.CHAIN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         bundleTypeMap[SubscriptionBundleType.SESSION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$caltarex$purchase$manager$data$SubscriptionBundleType = bundleTypeMap;
      int[] typeMap = new int[SubscriptionType.values().length];
      try {
         typeMap[SubscriptionType.MONTHLY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         typeMap[SubscriptionType.ANNUAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$caltarex$purchase$manager$data$SubscriptionType = typeMap;
   }
}
