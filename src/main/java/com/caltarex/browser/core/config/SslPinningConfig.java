/*
 * Holds a flag and a list of issuer strings for certificate pinning, and converts them to and from
 * kotlinx.serialization formats. The flag defaults to false and the list defaults to an empty
 * list. The static CHILD_SERIALIZERS array supplies the list serializer at index 1 to
 * childSerializers, to the decode loop and to write$Self$browser_core_release, so all three handle
 * the list the same way. Decoding tracks the "enabled" and "issuers" keys in a two-bit mask, and
 * the mask constructor fills defaults for the missing ones. Encoding omits the flag when it is
 * false and the list when it equals an empty list, unless defaults are requested.
 */
package com.caltarex.browser.core.config;

import androidx.annotation.Keep;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import app.core.CollectionSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.core.ResultKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

@Keep
@Serializable
public final class SslPinningConfig {
    /**
     * Indexed by element. Index 0 is null because the boolean is read and written with primitive
     * calls and never looked up in this array, so only index 1 is used.
     */
    private static final KSerializer[] CHILD_SERIALIZERS;
    /**
     * Defaults to EmptyList.INSTANCE rather than null, so callers get a list even when the key is
     * missing.
     */
    private final List<String> issuers;
    /**
     * Not final, and left at Java's default false by the no-argument constructor.
     */
    private boolean isEnabled;
    /**
     * Lets callers reach serializer() without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();

    // Used by the serializer: bit n of the mask is set when element n was present in the input.
    public SslPinningConfig(int i, boolean z, List list, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 clear means "enabled" was absent, so false is used.
        this.isEnabled = (i & 1) == 0 ? false : z;
        // Bit 2 clear means "issuers" was absent. The decoder passes null for the list in that
        // case, so this branch keeps the field from being null.
        if ((i & 2) == 0) {
            this.issuers = EmptyList.INSTANCE;
        } else {
            this.issuers = list;
        }
    }

    public SslPinningConfig() {
        // Only the list needs an explicit default, because the boolean already starts false.
        this.issuers = EmptyList.INSTANCE;
    }

    public final List<String> getIssuers() {
        return this.issuers;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            // Reuses the list serializer from CHILD_SERIALIZERS so the descriptor's element types
            // match what deserialize and write$Self use.
            return new KSerializer[]{BooleanSerializer.INSTANCE, SslPinningConfig.CHILD_SERIALIZERS[1]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return ResultKt.EMPTY_SERIALIZERS;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count 2 must match the two addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.browser.core.config.SslPinningConfig", serializer, 2);
            // The key "enabled" differs from the property name. Passing true makes both keys
            // optional.
            pluginGeneratedSerialDescriptor.addElement("enabled", true);
            pluginGeneratedSerialDescriptor.addElement("issuers", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SslPinningConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] kSerializerArr = SslPinningConfig.CHILD_SERIALIZERS;
            boolean z = true;
            int i = 0;
            boolean z2 = false;
            List list = null;
            // Loops until decodeElementIndex returns -1, the library's end-of-structure marker.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    z2 = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                    // OR-ing keeps the other bit, so the order in which keys arrive does not
                    // matter.
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    // Any index other than 0 or 1 fails decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // Decoded as non-nullable, so an explicit null for "issuers" fails rather than
                    // storing null.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], list);
                    i |= 2;
                }
            }
            // endStructure must follow the loop so the decoder can finish reading the structure.
            beginStructure.endStructure(serialDescriptor);
            return new SslPinningConfig(i, z2, list, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, SslPinningConfig sslPinningConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sslPinningConfig, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // beginStructure must come before element writing and endStructure after it.
            SslPinningConfig.write$Self$browser_core_release(sslPinningConfig, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge for the KSerializer interface. Passing another type throws
            // ClassCastException.
            serialize(encoder, (SslPinningConfig) o);
        }
    }

    /**
     * Empty holder that only carries the flag's annotations.
     */
    public static void isEnabled$annotations() {
    }

    // Writes each element only when it differs from its default, unless defaults are to be encoded.
    public static final void write$Self$browser_core_release(SslPinningConfig sslPinningConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer[] kSerializerArr = CHILD_SERIALIZERS;
        // false is the default, so it is written only when defaults are requested, while true is
        // written either way.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || sslPinningConfig.isEnabled) {
            ((JsonEncoder) compositeEncoder).encodeBooleanElement(serialDescriptor, 0, sslPinningConfig.isEnabled);
        }
        // List equality compares elements, so any empty issuers list equals EmptyList.INSTANCE and
        // is omitted. A list such as ["a"] is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(sslPinningConfig.issuers, EmptyList.INSTANCE)) {
            ((JsonEncoder) compositeEncoder).encodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], sslPinningConfig.issuers);
        }
    }

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Runs during class initialization, before $serializer or the write method can read the
        // array.
        CHILD_SERIALIZERS = new KSerializer[]{null, new CollectionSerializer(stringSerializer, 0)};
    }
}
