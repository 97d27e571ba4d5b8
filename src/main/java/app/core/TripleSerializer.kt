package app.core

import kotlinx.serialization.KSerializer

/** The element serializers of a Triple's serializer. */
class TripleSerializer<A, B, C>(
    @JvmField val firstSerializer: KSerializer<A>,
    @JvmField val secondSerializer: KSerializer<B>,
    @JvmField val thirdSerializer: KSerializer<C>,
)
