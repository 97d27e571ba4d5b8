/*
 * Serializes strings for kotlinx.serialization through one shared instance and a primitive STRING
 * descriptor named kotlin.String. deserialize reads a string straight from the decoder and
 * serialize writes one straight to the encoder. Both reject null arguments, and serialize casts
 * the value to String before its null check, so another type fails with ClassCastException.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection rawtypes*/
public final class StringSerializer implements KSerializer {
  public static final StringSerializer instance = new StringSerializer();

  public static final PrimitiveDescriptorImpl descriptor = new PrimitiveDescriptorImpl("kotlin.String", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    return decoder.decodeString();
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter((String)value, "value");
    encoder.encodeString((String)value);
  }
}
