/*
 * Timed task that can sit in a DelayedQueue ordered by deadlineNanos. addToQueue inserts it, and
 * removeFromHeap takes it out and marks it with a sentinel, after which it can never be queued
 * again. Both methods lock the task before the queue. heapIndex is the task's slot in the queue
 * and starts at -1, meaning no slot.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class DelayedTask implements Runnable, Comparable, HeapEntry {
    public long deadlineNanos;
    private volatile Object _heap;
    public int heapIndex;

    public DelayedTask(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
        heapIndex = -1;
    }

    public final DelayedHeap getHeap() {
        Object heap = _heap;
        return heap instanceof DelayedHeap ? (DelayedHeap) heap : null;
    }

    @Override
    public final void removeFromHeap() {
        synchronized (this) {
            Object heap = _heap;
            if (heap == DelayedSymbols.SENTINEL) {
                return;
            }
            DelayedHeap heap2 = (heap instanceof DelayedQueue) ? (DelayedQueue) heap : null;
            if (heap2 != null) {
                synchronized (heap2) {
                    if (getHeap() != null) {
                        heap2.removeAtIndex(heapIndex);
                    }
                    DelayedQueue queue = (DelayedQueue) heap2;
                }
            }
            _heap = DelayedSymbols.SENTINEL;
        }
    }

    /**
     * Returns 0 when the task is added, 1 when sync reports closed and 2 when the task was already
     * removed. It first raises nextNanos to the earlier of nanos and the head's deadline, then
     * lifts this task's deadline to at least nextNanos. Example: head 100, nanos 150 and nextNanos
     * 80 give nextNanos 100, and a task due at 90 moves to 100.
     */
    public final int addToQueue(long nanos, DelayedQueue delayedQueue, DelayedQueueSync sync) {
        synchronized (this) {
            if (_heap == DelayedSymbols.SENTINEL) {
                return 2;
            }
            synchronized (delayedQueue) {
                DelayedTask[] tasks = delayedQueue.tasks;
                DelayedTask min = tasks != null ? tasks[0] : null;
                AtomicReferenceFieldUpdater updater = DelayedQueueSync.updater;
                sync.getClass();
                if (DelayedQueueSync.closedUpdater.get(sync) != 0) {
                    return 1;
                }
                if (min == null) {
                    delayedQueue.nextNanos = nanos;
                } else {
                    long nanos2 = min.deadlineNanos;
                    // Deadlines are compared by the sign of their difference, so the order holds
                    // even when nanosecond values wrap past Long.MAX_VALUE.
                    if (nanos2 - nanos < 0) {
                        nanos = nanos2;
                    }
                    if (nanos - delayedQueue.nextNanos > 0) {
                        delayedQueue.nextNanos = nanos;
                    }
                }
                long nanos3 = this.deadlineNanos;
                long queueNanos = delayedQueue.nextNanos;
                if (nanos3 - queueNanos < 0) {
                    this.deadlineNanos = queueNanos;
                }
                delayedQueue.addTask(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        DelayedTask other = (DelayedTask) obj;
        // Returns only the sign of the long difference, because the difference itself might not
        // fit in an int.
        long diff = this.deadlineNanos - other.deadlineNanos;
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }

    public final void setHeap(DelayedQueue delayedQueue) {
        // Throws once the task has been removed, so a removed task is never attached to a queue
        // again.
        if (!(_heap != DelayedSymbols.SENTINEL)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        _heap = delayedQueue;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.deadlineNanos + "]";
    }
}
