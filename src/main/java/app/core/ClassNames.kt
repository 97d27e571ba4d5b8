package app.core

import kotlin.reflect.KClass

/** Class names for debug strings. */
object ClassNames {
    @JvmStatic
    fun nameOf(type: KClass<*>): String = type.java.simpleName
}
