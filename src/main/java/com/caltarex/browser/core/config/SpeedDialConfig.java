/*
 * Holds one long setting, a news cache lifetime in minutes with a default of 10, and converts it
 * to and from kotlinx.serialization formats. $serializer.deserialize reads the single
 * "news_cache_life_time_minutes" element and records whether it was present. The mask constructor
 * then uses 10 when it was absent. $serializer.serialize opens a structure and lets
 * write$Self$browser_core_release skip the value when it equals 10 and defaults are not requested.
 * The default 10 appears in both constructors and in the write check, so all three must change
 * together for omitted values to read back the same.
 */
package com.caltarex.browser.core.config;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.core.ResultKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

@Keep
@Serializable
public final class SpeedDialConfig {
    /**
     * Lets callers reach serializer() without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();
    /**
     * No range is enforced, so zero or negative values are stored as given.
     */
    private final long newsCacheLifetimeMinutes;

    // Used by the serializer: bit n of the mask is set when element n was present in the input.
    public SpeedDialConfig(int i, long j, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 clear means the key was absent, and 10 replaces the decoder's placeholder 0.
        // Without this the lifetime would read back as 0.
        this.newsCacheLifetimeMinutes = (i & 1) == 0 ? 10L : j;
    }

    public SpeedDialConfig() {
        // Sets the default directly, because this class has no default-argument bridge
        // constructor.
        this.newsCacheLifetimeMinutes = 10L;
    }

    public final long getNewsCacheLifetimeMinutes() {
        return this.newsCacheLifetimeMinutes;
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
            // One non-null long element, matching the single addElement call below.
            return new KSerializer[]{LongSerializer.INSTANCE};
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
            // The element count 1 must match the number of addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.browser.core.config.SpeedDialConfig", serializer, 1);
            // The snake_case key differs from the property name. Passing true makes it optional so
            // its absence yields the default.
            pluginGeneratedSerialDescriptor.addElement("news_cache_life_time_minutes", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SpeedDialConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean z = true;
            int i = 0;
            long j = 0;
            // Loops until decodeElementIndex returns -1, the library's end-of-structure marker.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    // Only index 0 is declared, so any other index fails decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    j = beginStructure.decodeLongElement(serialDescriptor, 0);
                    i = 1;
                }
            }
            // endStructure must follow the loop so the decoder can finish reading the structure.
            beginStructure.endStructure(serialDescriptor);
            return new SpeedDialConfig(i, j, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, SpeedDialConfig speedDialConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(speedDialConfig, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // beginStructure must come before element writing and endStructure after it.
            SpeedDialConfig.write$Self$browser_core_release(speedDialConfig, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge for the KSerializer interface. Passing another type throws
            // ClassCastException.
            serialize(encoder, (SpeedDialConfig) o);
        }
    }

    /**
     * Empty holder that only carries the property's annotations.
     */
    public static void getNewsCacheLifetimeMinutes$annotations() {
    }

    // Writes the element only when it differs from its default, unless defaults are to be encoded.
    public static final void write$Self$browser_core_release(SpeedDialConfig speedDialConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // The int 10 is widened to long for the comparison. Example: 10 is omitted unless defaults
        // are requested, while 15 is written.
        if ((!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) && speedDialConfig.newsCacheLifetimeMinutes == 10) {
            return;
        }
        ((JsonEncoder) compositeEncoder).encodeLongElement(serialDescriptor, 0, speedDialConfig.newsCacheLifetimeMinutes);
    }
}
