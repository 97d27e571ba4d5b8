/*
 * Shared function object that maps a LoggedValue to its toString result and describes itself as a
 * one-argument reference to LoggedValue.toString.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ToStringFunction extends MethodReferenceBase implements UnaryFunction {
  public static final ToStringFunction INSTANCE = new ToStringFunction(1, LoggedValue.class, "toString", "toString()Ljava/lang/String;", 0);

  public ToStringFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public Object invoke(Object object) {
    // A non-LoggedValue argument fails the cast with ClassCastException, and null fails the Kotlin
    // null check.
    LoggedValue param = (LoggedValue) object;
    Intrinsics.checkNotNullParameter(param, "");
    return param.toString();
  }
}
