/*
 * Kotlin-serialization serializer for boolean values, shared as one singleton with a primitive
 * descriptor named kotlin.Boolean. Serializing writes the unboxed value to the encoder, and
 * deserializing boxes what the decoder returns.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKinds.BOOLEAN);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value is unboxed before the encoder check, so a null value fails here with a
        // NullPointerException.
        boolean booleanValue = (Boolean) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeBoolean(booleanValue);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Boolean.valueOf(decoder.h());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
