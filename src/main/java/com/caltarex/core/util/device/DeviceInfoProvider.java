/*
 * Holds a context and a precompiled pattern for pulling signed digit runs out of text. The
 * performance class is a static field, shared by every instance and set from outside.
 */
package com.caltarex.core.util.device;

import android.content.Context;

import java.util.regex.Pattern;

import unnamed.ApplicationContextHolder;
import unnamed.Intrinsics;

public final class DeviceInfoProvider {
   public static final Companion Companion = new Companion();
   public static DevicePerformanceClass performanceClass;
   public final Context context;
   public final Pattern numberPattern;

   /**
    * The int argument is ignored: the context comes from the app-wide holder, so this overload
    * throws if it runs before that holder is set.
    */
   public DeviceInfoProvider(int marker) {
      this(applicationContext());
   }

   public DeviceInfoProvider(Context context) {
      super();
      this.context = context;
      // Matches runs of minus signs and digits, so "v-12a3" gives "-12" and then "3".
      Pattern pattern = Pattern.compile("[\\-\\d]+");
      Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"[\\\\-\\\\d]+\")");
      this.numberPattern = pattern;
   }

   // Fails while the app-wide context has not been set yet.
   private static final Context applicationContext() {
      Context context = ApplicationContextHolder.context;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         throw null;
      }
      return context;
   }

   public static final class Companion {
   }
}
