/*
 * Holds a first-letter capitalisation helper and a lookup from Kotlin primitive, unsigned, array,
 * Unit, Nothing and Duration classes to their serializer objects.
 */
package app.core

import kotlin.time.Duration

object NameUtils {
    /**
     * Only the first character changes: "hello" becomes "Hello", a start that is already uppercase
     * or not a letter is kept, and an empty string is returned as is.
     */
    fun capitalize(s: String): String {
        return if (s.isNotEmpty()) {
            val first = s[0]
            val firstUpper = if (first.isLowerCase()) {
                val upper = first.toString().uppercase()
                // Some lowercase characters uppercase to several characters, e.g. 'ß' gives "SS".
                // The first is kept and the rest lowercased, giving "Ss", except for U+0149, whose
                // full uppercase form is kept.
                if (upper.length > 1) {
                    if (first != '\u0149') {
                        upper[0] + upper.substring(1).lowercase()
                    } else {
                        upper
                    }
                } else {
                    // A single-character uppercase goes through titlecaseChar, which differs from
                    // uppercase for digraphs such as 'ǆ' becoming 'ǅ'.
                    first.titlecaseChar().toString()
                }
            } else {
                first.toString()
            }
            firstUpper + s.substring(1)
        } else {
            s
        }
    }

    /**
     * Keys are KClass objects, so a lookup needs the exact class; Nothing maps to VoidSerializer.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    val serializersByType = mapOf(
        String::class to StringSerializer,
        Char::class to CharSerializer,
        CharArray::class to CharArraySerializer,
        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to FloatSerializer,
        FloatArray::class to FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer,
        ULong::class to ULongSerializer,
        ULongArray::class to ULongArraySerializer,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer,
        UInt::class to UIntSerializer,
        UIntArray::class to UIntArraySerializer,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        UShort::class to UShortSerializer,
        UShortArray::class to UShortArraySerializer,
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        UByte::class to UByteSerializer,
        UByteArray::class to UByteArraySerializer,
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer,
        Unit::class to UnitSerializer,
        Nothing::class to VoidSerializer,
        Duration::class to DurationSerializer,
    )
}
