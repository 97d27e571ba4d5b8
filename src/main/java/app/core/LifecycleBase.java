/*
 * Abstract lifecycle that leaves observer registration and the current-state query to subclasses,
 * and holds an atomic reference that starts as null.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LifecycleBase {

    public final AtomicReference state;

    public LifecycleBase() {
        AtomicReference atomicReference = new AtomicReference(null);
        this.state = atomicReference;
    }

    public abstract void addObserver(LifecycleObserver observer);

    public abstract Lifecycle.State getCurrentState();

    public abstract void removeObserver(LifecycleObserver observer);
}
