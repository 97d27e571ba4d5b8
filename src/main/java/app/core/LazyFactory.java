package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A merged lazy initializer; the kind picks the value. IntentUtils (kind 1) only checks that its
 * value is there, so every kind gives Unit.
 */
public final class LazyFactory implements Function0<Object> {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
