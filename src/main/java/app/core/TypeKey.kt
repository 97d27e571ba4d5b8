package app.core

import kotlin.reflect.KClass

/** A key made of a class. */
data class TypeKey(val type: KClass<*>)
