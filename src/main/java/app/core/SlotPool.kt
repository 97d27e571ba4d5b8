/*
 * Hands out reusable Slot objects from a growable array under a lock on the pool and tracks how
 * many are in use. allocateSlot and freeSlot change count inside the lock, but report to the
 * optional SubscriptionCounter and resume waiters outside it. getSubscriptionCounter creates that
 * counter on demand, seeded with the current count.
 */
package app.core

import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow

abstract class SlotPool {
    var slots: Array<Slot?>? = null
    var nextIndex = 0
    var count = 0
    var subscriptions: SubscriptionCounter? = null

    abstract fun createSlot(): Slot

    abstract fun createSlots(): Array<Slot?>

    fun allocateSlot(): Slot {
        var subs: SubscriptionCounter? = null
        val allocated = synchronized(this) {
            val currentSlots = slots
            var slotArray: Array<Slot?> = currentSlots ?: createSlots().also { createSlotsArray ->
                slots = createSlotsArray
            }
            // The array doubles once every slot is taken, e.g. 2 used of 2 grows to 4, and the
            // scan then finds a new null entry to fill.
            if (currentSlots != null && count >= slotArray.size) {
                slotArray = slotArray.copyOf(slotArray.size * 2)
                slots = slotArray
            }
            var index = nextIndex
            var slot: Slot
            // The scan resumes after the last allocated index and wraps to 0, ending at the first
            // slot whose allocate accepts this pool.
            do {
                slot = slotArray[index] ?: createSlot().also { slotValue ->
                    slotArray[index] = slotValue
                }
                index++
                if (index >= slotArray.size) {
                    index = 0
                }
            } while (!slot.allocate(this))
            nextIndex = index
            count++
            subs = subscriptions
            slot
        }
        subs?.addCount(1)
        return allocated
    }

    fun freeSlot(slot: Slot) {
        val subs: SubscriptionCounter?
        val cancelledWaiters = synchronized(this) {
            count--
            subs = subscriptions
            // When no slots are in use, scanning restarts from index 0.
            if (count == 0) {
                nextIndex = 0
            }
            slot.release(this)
        }
        // Continuations returned by release are resumed only after the lock is dropped.
        for (cancelledWaiter in cancelledWaiters) {
            cancelledWaiter?.resume(Unit)
        }
        subs?.addCount(-1)
    }

    fun getSubscriptionCounter(): SubscriptionCounter =
        synchronized(this) {
            subscriptions ?: SubscriptionCounter(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).also {
                it.setCount(count)
                subscriptions = it
            }
        }
}
