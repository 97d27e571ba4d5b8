/*
 * Describes a primitive value to kotlinx.serialization by its serial name and PrimitiveKind. It
 * reports zero elements, and every per-element query throws.
 */
package app.core

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor of a primitive value: it has no elements. */
class PrimitiveDescriptorImpl(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    override val elementsCount: Int get() = 0

    /**
     * error() throws IllegalStateException, so callers must check elementsCount (always 0) before
     * asking for an element by index or by name.
     */
    override fun getElementName(index: Int): String = error("Primitive descriptor does not have elements")

    override fun getElementIndex(name: String): Int = error("Primitive descriptor does not have elements")

    override fun getElementAnnotations(index: Int): List<Annotation> = error("Primitive descriptor does not have elements")

    override fun getElementDescriptor(index: Int): SerialDescriptor = error("Primitive descriptor does not have elements")

    override fun isElementOptional(index: Int): Boolean = error("Primitive descriptor does not have elements")
}
