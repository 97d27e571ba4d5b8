package app.core

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/** A serial descriptor that also carries the class it describes (its serial name says so). */
class ContextAwareDescriptor(
    private val original: SerialDescriptor,
    @JvmField val capturedClass: KClass<*>,
) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${capturedClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ContextAwareDescriptor && original == other.original && other.capturedClass == capturedClass

    override fun hashCode(): Int = 31 * capturedClass.hashCode() + serialName.hashCode()
}
