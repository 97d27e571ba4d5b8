package app.core

import kotlinx.serialization.descriptors.SerialDescriptor

/** Collects a descriptor's elements while its builder action runs. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    val elementNames = ArrayList<String>()

    @JvmField
    val elementDescriptors = ArrayList<SerialDescriptor>()
}
