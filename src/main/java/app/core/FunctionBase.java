package app.core;

import kotlin.jvm.internal.Lambda;

/** The base of compiled Kotlin lambdas (kotlin.jvm.internal.Lambda), as the callers name it. */
public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
