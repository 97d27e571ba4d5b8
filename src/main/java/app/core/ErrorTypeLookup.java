/*
 * Finds the Bugsnag ErrorType whose description equals the given string. It scans values in
 * declared order and returns the first match, or null when none matches.
 */
package app.core;

import com.bugsnag.android.ErrorType;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorTypeLookup {
  public static ErrorType findByDescription(String description) {
    for (final ErrorType errorType : ErrorType.values()) {
      String errorTypeDesc = errorType.getDesc$bugsnag_android_core_release();
      if (Intrinsics.areEqual(errorTypeDesc, description)) {
        return errorType;
      }
    }
    return null;
  }
}
