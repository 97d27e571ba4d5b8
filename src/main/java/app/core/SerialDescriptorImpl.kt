package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/** A serial descriptor built with type parameters. */
abstract class SerialDescriptorImpl(
    @JvmField val typeParameterDescriptors: Array<SerialDescriptor>,
) : SerialDescriptor

/** The hash of a descriptor: its name, type parameters, and its elements' names and kinds. */
fun hashCodeOf(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
    var result = descriptor.serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    var namesHash = 1
    var kindHash = 1
    for (element in descriptor.elementDescriptors) {
        namesHash = 31 * namesHash + element.serialName.hashCode()
        kindHash = 31 * kindHash + element.kind.hashCode()
    }
    result = 31 * result + namesHash
    result = 31 * result + kindHash
    return result
}
