/*
 * Gives CoreHelpers a lock-based variant. Each compare-and-set holds the future's monitor while it
 * compares by reference and writes. The other overrides pass their input through or store a plain
 * field.
 */
package app.core

import android.text.InputFilter
import android.text.method.TransformationMethod

/**
 * The CoreHelpers made by createInstanceForType: compare-and-set done under the future's lock,
 * text helpers that leave filters and transformations as they are, drawPath adding a line to
 * (first, second), clean keeping the chain.
 */
open class IndexedCoreHelper(@JvmField val index: Int) : CoreHelpers() {
    /**
     * Backs isEnabled and setEnabled and starts as false.
     */
    private var enabled = false

    override fun drawPath(path: PathBuilder, first: Float, second: Float) {
        path.path.lineTo(first, second)
    }

    override fun getFilters(filters: Array<InputFilter>): Array<InputFilter> = filters

    override fun isEnabled(): Boolean = enabled

    /**
     * The non-null assertion throws NullPointerException if a null waiter is passed; the same
     * holds in putThread.
     */
    override fun putNext(waiter: WaitNode?, next: WaitNode?) {
        waiter!!.next = next
    }

    override fun putThread(waiter: WaitNode?, thread: Thread?) {
        waiter!!.thread = thread
    }

    override fun setAllCaps(allCaps: Boolean) {
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? = method

    /**
     * Locking the future makes the compare and the write one step for all callers that lock the
     * same monitor. expect is checked with !==, so an equal but distinct object fails. Example:
     * listeners holds node A, expect is A and update is B, so B is written and the result is true.
     * A second caller still expecting A then gets false.
     */
    override fun casListeners(future: FutureImpl?, expect: ListenerNode?, update: ListenerNode?): Boolean =
        synchronized(future!!) {
            if (future.listeners !== expect) return false
            future.listeners = update
            true
        }

    /**
     * Same locking pattern for the result value. A null expect succeeds only while value is still
     * null.
     */
    override fun casValue(future: FutureImpl?, expect: Any?, update: Any?): Boolean =
        synchronized(future!!) {
            if (future.value !== expect) return false
            future.value = update
            true
        }

    /**
     * Same locking pattern for the head of the waiter list.
     */
    override fun casWaiters(future: FutureImpl?, expect: WaitNode?, update: WaitNode?): Boolean =
        synchronized(future!!) {
            if (future.waiters !== expect) return false
            future.waiters = update
            true
        }

    /**
     * Returns the chain unchanged, whatever the hostname.
     */
    override fun clean(hostname: String, chain: List<*>): List<*> = chain
}
