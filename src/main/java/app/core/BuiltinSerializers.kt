package app.core

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** The serializers of Kotlin's built-in types, whose serial names no other descriptor may take. */
object BuiltinSerializers {
    @JvmField
    val SERIALIZERS: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to String.serializer(),
        Char::class to Char.serializer(),
        Double::class to Double.serializer(),
        Float::class to Float.serializer(),
        Long::class to Long.serializer(),
        Int::class to Int.serializer(),
        Short::class to Short.serializer(),
        Byte::class to Byte.serializer(),
        Boolean::class to Boolean.serializer(),
        Unit::class to Unit.serializer(),
    )

    /** The name with its first letter upper-cased, e.g. "string" gives "String". */
    @JvmStatic
    fun capitalize(name: String): String = name.replaceFirstChar { it.uppercase() }
}
