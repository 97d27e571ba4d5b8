package app.core

/** Turns the latest values of the combined flows into emissions to the collector. */
fun interface TransformBlock {
    suspend fun invoke(collector: ValueCollector, values: Array<Any?>)
}
