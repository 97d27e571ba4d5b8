/*
 * Answers descriptor queries by position from the builder's two parallel lists, so index i names
 * element i and gives its descriptor.
 */
package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

/** A serial descriptor built by CoreHelpers.buildSerialDescriptor from its builder's elements. */
class DescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    @JvmField val typeParameters: List<SerialDescriptor>,
    private val builder: DescriptorBuilder,
) : SerialDescriptor {
    /**
     * An index outside the builder's list throws IndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String = builder.elementNames[index]

    /**
     * indexOf gives -1 for an unknown name, and that is mapped to UNKNOWN_NAME (-3), the marker
     * decoders expect. With duplicate names, the first match wins.
     */
    override fun getElementIndex(name: String): Int =
        builder.elementNames.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = builder.elementDescriptors[index]

    /**
     * No element is optional and none carries annotations.
     */
    override fun isElementOptional(index: Int): Boolean = false
}
