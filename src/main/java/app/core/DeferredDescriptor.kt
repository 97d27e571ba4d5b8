/*
 * Forwards each SerialDescriptor member to the descriptor that the function returns, and calls
 * that function on the first member access.
 */
package app.core

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A descriptor built on first use, so descriptors that name each other can be declared.
 */
class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * The default synchronized lazy runs deferred at most once, even when several threads ask at
     * the same time.
     */
    private val original: SerialDescriptor by lazy(deferred)

    override val serialName: String
        get() = original.serialName
    override val kind
        get() = original.kind
    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    /**
     * isNullable, isInline and annotations are not overridden, so they take the interface defaults
     * instead of the built descriptor's values.
     */
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
