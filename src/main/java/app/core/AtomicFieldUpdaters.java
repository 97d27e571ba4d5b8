/*
 * Performs atomic updates on fields of FutureState and WaiterNode through five
 * AtomicReferenceFieldUpdater instances supplied by the constructor. The three cas methods share
 * one loop shape. Each attempts compareAndSet and, on failure, re-reads the field and retries only
 * while it still holds the expected reference, so false means another value was really seen. The
 * two lazy setters write with lazySet, which orders the store after earlier writes but does not
 * wait for it to become visible to other threads.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends CoroutineUtils {
    /**
     * Each updater serves one method: threadUpdater and nextUpdater back the lazy setters, while
     * prevUpdater, stateUpdater and valueUpdater back the matching cas methods.
     */
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater prevUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    // Retries the CAS only while the field still holds the expected value (spurious failures).
    @Override
    public final boolean casPrev(final FutureState future, WaiterNode expected, WaiterNode update) {
        boolean swapped;
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.prevUpdater;
            if (updater.compareAndSet(future, expected, update)) {
                swapped = true;
                return swapped;
            }
        } while (updater.get(future) == expected);
        swapped = false;
        return swapped;
    }

    /**
     * Same loop as casPrev, but on the value field. The match is by reference (==), so an equal
     * but distinct object counts as a different value and ends the loop with false.
     */
    @Override
    public final boolean casValue(final FutureState future, Object expected, Object update) {
        boolean swapped;
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.valueUpdater;
            if (updater.compareAndSet(future, expected, update)) {
                swapped = true;
                return swapped;
            }
        } while (updater.get(future) == expected);
        swapped = false;
        return swapped;
    }

    /**
     * Same loop again on the state field with listener nodes; for example, if expected is null and
     * the field already holds a node, one failed attempt and one read end the call with false.
     */
    @Override
    public final boolean casState(final FutureState future, ListenerNode expected, ListenerNode update) {
        boolean swapped;
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.stateUpdater;
            if (updater.compareAndSet(future, expected, update)) {
                swapped = true;
                return swapped;
            }
        } while (updater.get(future) == expected);
        swapped = false;
        return swapped;
    }

    @Override
    public final void setNextLazy(final WaiterNode waiter, final WaiterNode next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThreadLazy(final WaiterNode waiter, final Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    public AtomicFieldUpdaters(final AtomicReferenceFieldUpdater threadUpdater, final AtomicReferenceFieldUpdater nextUpdater, final AtomicReferenceFieldUpdater prevUpdater, final AtomicReferenceFieldUpdater stateUpdater, final AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.prevUpdater = prevUpdater;
        this.stateUpdater = stateUpdater;
        this.valueUpdater = valueUpdater;
    }
}
