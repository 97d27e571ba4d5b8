/*
 * Continuation object that stores a resumed value and re-enters SuspendSource.run with itself.
 */
package app.core;

public final class ScopedContinuation extends Ak {
    public CollectorHandle frame;
    public final SuspendSource scope;
    public Object result;
    public int label;

    public ScopedContinuation(SuspendSource source, yk continuation) {
        super(continuation);
        this.scope = source;
    }

    public final Object resume(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its low bits, before calling run.
        this.label |= Integer.MIN_VALUE;
        return this.scope.run(null, 0, this);
    }
}
