/*
 * Holds one integer setting, a cooldown length in minutes, with a default of 5, and converts it to
 * and from kotlinx.serialization formats. $serializer.deserialize reads the single element,
 * records whether it was present, and passes that flag to the mask constructor, which substitutes
 * 5 when the element is missing. $serializer.serialize opens a structure and lets
 * write$Self$browser_core_release decide whether to emit the value. That method skips the value
 * when it equals 5 and defaults are not requested. The default 5 appears in the mask constructor,
 * in the bridge constructor and in the write check, so all three must change together for omitted
 * values to read back the same.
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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.core.ResultKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

@Keep
@Serializable
public final class PopundersConfig {
    /**
     * Lets callers reach serializer() without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Any int is accepted. No range is enforced here, so zero or negative values pass through
     * unchanged.
     */
    private final int popundersCooldownPeriodMinutes;

    // Used by the serializer: bit n of the mask is set when element n was present in the input.
    public PopundersConfig(int i, int i2, SerializationConstructorMarker serializationConstructorMarker) {
        // When bit 0 is clear the element was absent, and the default 5 replaces i2. The decoder
        // passes 0 for i2 in that case, so without this branch the cooldown would become 0.
        if ((i & 1) == 0) {
            this.popundersCooldownPeriodMinutes = 5;
        } else {
            this.popundersCooldownPeriodMinutes = i2;
        }
    }

    public PopundersConfig() {
        // Mask 1 marks the argument as omitted, so the 0 passed here is replaced by 5.
        this(0, 1, (DefaultConstructorMarker) null);
    }

    public PopundersConfig(int i) {
        this.popundersCooldownPeriodMinutes = i;
    }

    public PopundersConfig(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: (9, 0, null) keeps 9, while (9, 1, null) gives 5.
        this((i2 & 1) != 0 ? 5 : i);
    }

    public final int getPopundersCooldownPeriodMinutes() {
        return this.popundersCooldownPeriodMinutes;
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
            // One non-null int element, matching the single addElement call below.
            return new KSerializer[]{IntSerializer.INSTANCE};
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.browser.core.config.PopundersConfig", serializer, 1);
            // Passing true marks the element optional, which lets input without this key decode to
            // the default.
            pluginGeneratedSerialDescriptor.addElement("popundersCooldownPeriodMinutes", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public PopundersConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean z = true;
            int i = 0;
            int i2 = 0;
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
                    i = beginStructure.decodeIntElement(serialDescriptor, 0);
                    // The presence flag goes into i2 and the value into i. Note that the argument
                    // order at the constructor call swaps them back.
                    i2 = 1;
                }
            }
            // endStructure must follow the loop so the decoder can finish reading the structure.
            beginStructure.endStructure(serialDescriptor);
            return new PopundersConfig(i2, i, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, PopundersConfig popundersConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(popundersConfig, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // beginStructure must come before element writing and endStructure after it.
            PopundersConfig.write$Self$browser_core_release(popundersConfig, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge for the KSerializer interface. Passing another type throws
            // ClassCastException.
            serialize(encoder, (PopundersConfig) o);
        }
    }

    /**
     * Empty holder that only carries the property's annotations.
     */
    public static void getPopundersCooldownPeriodMinutes$annotations() {
    }

    // Writes the element only when it differs from its default, unless defaults are to be encoded.
    public static final void write$Self$browser_core_release(PopundersConfig popundersConfig, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Example: a cooldown of 5 is left out unless the encoder requests defaults, while a
        // cooldown of 7 is written.
        if ((!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) && popundersConfig.popundersCooldownPeriodMinutes == 5) {
            return;
        }
        ((JsonEncoder) compositeEncoder).encodeIntElement(serialDescriptor, 0, popundersConfig.popundersCooldownPeriodMinutes);
    }
}
