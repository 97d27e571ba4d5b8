package app.core;

import com.bugsnag.android.ErrorType;

public final class ErrorTypeLookup {
  public static ErrorType findByDescription(String description) {
    for (final ErrorType errorType : ErrorType.values()) {
      String errorTypeDesc = errorType.getDesc$bugsnag_android_core_release();
      if (RuntimeChecks.areEqual(errorTypeDesc, description)) {
        return errorType;
      }
    }
    return null;
  }
}
