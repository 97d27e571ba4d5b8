/*
 * Adapts a generator into a lazy Iterator. The first value comes from initial(), and each later
 * value comes from step() on the previous one. A null result ends the sequence.
 */
package app.core

class GeneratorSequenceIterator(private val generator: GeneratorSequence) : Iterator<Any> {
    private var nextValue: Any? = null
    /**
     * -2 means not started, -1 means the last value was taken and the next must be computed, 0
     * means finished, and 1 means a value is ready.
     */
    private var state: Int = -2

    private fun computeNext() {
        val result = if (state == -2) generator.initial() else generator.step(nextValue!!)
        nextValue = result
        state = if (result == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val value = nextValue!!
        state = -1
        return value
    }
}
