package app.core;

import kotlin.jvm.functions.Function0;

/** A Kotlin () -> Any? function (kotlin.jvm.functions.Function0) as the callers name it. */
public interface ZeroArgFunction extends Function0<Object> {
}
