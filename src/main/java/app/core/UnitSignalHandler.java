/*
 * Forwards each lifecycle signal to the target as the Unit value, whatever LifecycleOwner is
 * passed.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

public final class UnitSignalHandler implements SignalListener {

    public final SignalTarget target;

    public UnitSignalHandler(SignalTargetProvider target) {
        this.target = target;
    }

    @Override
    public final void onSignal(LifecycleOwner owner) {
        Unit unit = Unit.INSTANCE;
        SignalTarget targetProvider = target;
        targetProvider.accept(unit);
    }
}
