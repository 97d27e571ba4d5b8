package app.core

object SequenceFactory {
    /** The seed, then each value next gives for the one before, until next gives null. */
    @JvmStatic
    fun generate(next: (Any) -> Any?, seed: Any?): Sequence<Any> = generateSequence(seed) { next(it) }
}
