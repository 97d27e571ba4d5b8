/*
 * Copies a collection's elements into an array by walking its iterator, using the reported size
 * only as a first guess: the array is trimmed when fewer elements arrive and grown when more do.
 * Both overloads share the same growth rule and MAX_SIZE cap, so a change to one loop should be
 * made in the other too.
 */
package app.core

/**
 * Largest length the growth step requests; if the array already holds this many elements and more
 * remain, OutOfMemoryError is thrown instead.
 */
private const val MAX_SIZE = Int.MAX_VALUE - 2
/**
 * Every empty result of the no-argument form is this one shared instance, not a fresh array.
 */
private val EMPTY_ARRAY = emptyArray<Any?>()

// When the collection yields more elements than its reported size, the array grows by about half.
@JvmName("collectionToArray")
fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    when {
        size == 0 -> return EMPTY_ARRAY
        else -> {
            val iterator = this.iterator()
            when {
                !iterator.hasNext() -> return EMPTY_ARRAY
                else -> {
                    var result: Array<Any?> = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) return result
                            // Worked case: reported size 4 with six elements gives i = 4 here and
                            // newSize = 13 ushr 1 = 6, and the loop returns after filling slots 4
                            // and 5. If the product overflows or the result is not larger than i,
                            // the cap below is used.
                            var newSize = (i * 3 + 1) ushr 1
                            if (newSize <= i) {
                                if (i >= MAX_SIZE) throw OutOfMemoryError()
                                newSize = MAX_SIZE
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than reported: with size 4 and two elements, i is 2
                            // and the array is trimmed to length 2.
                            return result.copyOf(i)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fills the caller's array in place when its length is at least the reported size, otherwise a new
 * array of its runtime component type. An empty result writes null into slot 0 of a non-empty
 * array.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("collectionToArray")
fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
    val size = size
    when {
        size == 0 -> {
            if (array.isNotEmpty()) array[0] = null as T
            return array
        }
        else -> {
            val iterator = this.iterator()
            when {
                !iterator.hasNext() -> {
                    if (array.isNotEmpty())
                        array[0] = null as T

                    return array
                }
                else -> {
                    var result: Array<T> =
                        if (size <= array.size) {
                            array
                        } else {
                            java.lang.reflect.Array.newInstance(
                                array.javaClass.componentType,
                                size
                            ) as Array<T>
                        }
                    var i = 0
                    while (true) {
                        result[i++] = iterator.next() as T
                        i = when {
                            i >= result.size -> {
                                when {
                                    !iterator.hasNext() -> return result
                                    else -> {
                                        var newSize = (i * 3 + 1) ushr 1
                                        if (newSize <= i) {
                                            if (i >= MAX_SIZE) throw OutOfMemoryError()
                                            newSize = MAX_SIZE
                                        }
                                        result = result.copyOf(newSize) as Array<T>

                                        i
                                    }
                                }
                            }
                            else -> {
                                when {
                                    !iterator.hasNext() -> {
                                        when {
                                            // Spare slots in the caller's array get null right
                                            // after the last element to mark the end; i is below
                                            // array.size here because the full case returns above.
                                            result === array -> {
                                                array[i] = null as T
                                                return array
                                            }
                                            else -> return result.copyOf(i) as Array<T>
                                        }
                                    }
                                    else -> i
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
