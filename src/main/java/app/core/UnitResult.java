package app.core;

import kotlin.Unit;

/** kotlin.Unit's instance under the name the merged lambdas return. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
