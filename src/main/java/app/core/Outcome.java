package app.core;

import kotlin.Result;

/**
 * kotlin.Result's exceptionOrNull for a boxed result value (a Result.Failure or the value).
 */
public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
